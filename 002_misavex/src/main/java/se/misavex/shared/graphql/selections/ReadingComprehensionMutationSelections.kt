/*
 * Describes, as Apollo CompiledSelection lists, the result shape of the readingComprehension
 * mutation. __root binds four operation variables and nests a union read through __typename: an
 * Error carrying an optional message, or a ReadingComprehensionExercise with text, questions and
 * additional words. Nested lists sit above the lists that use them, because object properties
 * initialize in source order.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.ReadingComprehensionExerciseOrFetchingError
import se.misavex.shared.graphql.type.ReadingComprehensionQuestion

public object ReadingComprehensionMutationSelections {
  /**
   * The Error fragment below uses this for Duplicate, InvalidInput, NotFound and Unauthorized
   * alike. msg is nullable.
   */
  private val __onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each question has one non-null correctAnswer and a [String!]! of wrongAnswers. The list and
   * its entries are all non-null, though the list may be empty.
   */
  private val __questions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "question",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "correctAnswer",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "wrongAnswers",
      type =
          GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * questions is [ReadingComprehensionQuestion!]!, read through __questions. additionalWords is a
   * non-null list of non-null strings.
   */
  private val __onReadingComprehensionExercise: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "questions",
      type =
          ReadingComprehensionQuestion.type.notNull().list().notNull()
    ).selections(
      selections = __questions
    ).build(),
    CompiledField.Builder(
      name = "additionalWords",
      type =
          GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * Example: a response with __typename "Unauthorized" matches the Error fragment through its
   * possibleTypes list, so only msg is read. "ReadingComprehensionExercise" reads the exercise
   * fields instead.
   */
  private val __readingComprehension: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf(
        "Duplicate",
        "InvalidInput",
        "NotFound",
        "Unauthorized"
      )
    ).selections(
      selections = __onError
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ReadingComprehensionExercise",
      possibleTypes = listOf(
        "ReadingComprehensionExercise"
      )
    ).selections(
      selections = __onReadingComprehensionExercise
    ).build()
  )

  /**
   * deckIds, difficulty, language and wordCount are each bound to the operation variable of the
   * same name, not to a fixed value.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "readingComprehension",
      type =
          ReadingComprehensionExerciseOrFetchingError.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("deckIds").build()
      ).value(CompiledVariable("deckIds")).build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("difficulty").build()
      ).value(CompiledVariable("difficulty")).build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("language").build()
      ).value(CompiledVariable("language")).build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("wordCount").build()
      ).value(CompiledVariable("wordCount")).build()
    )).selections(
      selections = __readingComprehension
    ).build()
  )
}

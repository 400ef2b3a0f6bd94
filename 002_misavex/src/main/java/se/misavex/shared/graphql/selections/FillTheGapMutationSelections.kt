/*
 * Describes, as Apollo CompiledSelection trees, which fields a fillTheGap mutation response holds,
 * so the response can be read field by field. __root is the entry point: it binds three operation
 * variables and nests __fillTheGap, which nests the smaller lists down to __card. Kotlin
 * initializes object properties top to bottom, so each list must stay declared above any list that
 * references it, or the reference would be null when that list is built.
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
import se.misavex.shared.graphql.fragment.selections.CardDetailSelections
import se.misavex.shared.graphql.type.Card
import se.misavex.shared.graphql.type.FillTheGapQuestion
import se.misavex.shared.graphql.type.FillTheGapQuestionListOrFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

public object FillTheGapMutationSelections {
  /**
   * The Error fragment below uses this for all four of its error types. msg has no notNull, so a
   * response may carry null for it.
   */
  private val __onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The Card fragment spreads CardDetailSelections.__root, so each card holds those fields plus
   * the __typename and id asked for here.
   */
  private val __card: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Card",
      possibleTypes = listOf(
        "Card"
      )
    ).selections(
      selections = CardDetailSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build()
  )

  /**
   * wrongAnswers is GraphQLString.type.notNull().list().notNull(), which means [String!]!: neither
   * the list nor any entry in it may be null.
   */
  private val __list: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sentence",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "word",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "wrongAnswers",
      type =
          GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "card",
      type = Card.type.notNull()
    ).selections(
      selections = __card
    ).build()
  )

  private val __onFillTheGapQuestionList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "list",
      type =
          FillTheGapQuestion.type.notNull().list().notNull()
    ).selections(
      selections = __list
    ).build()
  )

  /**
   * __typename picks the branch. A response typed "InvalidInput" matches the Error fragment, and
   * only msg is read. "FillTheGapQuestionList" yields the list. A type name in neither
   * possibleTypes list leaves only __typename.
   */
  private val __fillTheGap: List<CompiledSelection> = listOf(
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
      typeCondition = "FillTheGapQuestionList",
      possibleTypes = listOf(
        "FillTheGapQuestionList"
      )
    ).selections(
      selections = __onFillTheGapQuestionList
    ).build()
  )

  /**
   * Each argument's value is a CompiledVariable, so count, deckIds and language come from the
   * operation's variables when it runs, not from fixed literals here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fillTheGap",
      type = FillTheGapQuestionListOrFetchingError.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("count").build()
      ).value(CompiledVariable("count")).build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("deckIds").build()
      ).value(CompiledVariable("deckIds")).build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("language").build()
      ).value(CompiledVariable("language")).build()
    )).selections(
      selections = __fillTheGap
    ).build()
  )
}

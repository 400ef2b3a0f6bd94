/*
 * Describes the response shape of the answerCard mutation, which passes a correct flag and a card
 * id from the operation's variables. Only a Card result has a fragment, and it reads just that
 * card's id. For any other returned type only __typename is selected, so callers tell success from
 * failure by the typename alone.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.type.CardOrFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

public object AnswerMutationSelections {
  private val __onCard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    )
    .build(),
  )

  /**
   * No error fragment is selected here, so non-Card results carry no msg, only __typename.
   */
  private val __answerCard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Card",
      possibleTypes = listOf("Card")
    ).selections(__onCard)
    .build(),
  )

  /**
   * Both arguments take variables of the same name, correct and id.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "answerCard",
      type = CardOrFetchingError.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("correct").build(),
      ).value(CompiledVariable("correct"))
      .build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("id").build(),
      ).value(CompiledVariable("id"))
      .build()))
    .selections(__answerCard)
    .build()
  )
}

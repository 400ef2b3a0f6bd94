/*
 * Describes the response read back from the deleteCard mutation, which takes the card's UUID
 * through the id variable. The result is split by __typename: an Error member yields its optional
 * msg, a Card yields its id, and __root ties both branches to the single deleteCard field.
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

object DeleteCardMutationSelections {
  /**
   * msg is nullable, so callers must handle an error with no message.
   */
  private val __onError = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    ).build()
  )

  private val __onCard = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build()
  )

  /**
   * __typename comes first so the response can be matched against the Error and Card fragments.
   */
  private val __deleteCard = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf("Duplicate", "InvalidInput", "NotFound", "Unauthorized")
    ).selections(
      selections = __onError
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Card",
      possibleTypes = listOf("Card")
    ).selections(
      selections = __onCard
    ).build()
  )

  /**
   * Unlike getDeck in the query selections, this id argument is not marked as a key.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteCard",
      type = CardOrFetchingError.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("id").build()
        ).value(
          value = CompiledVariable("id")
        ).build()
      )
    ).selections(
      selections = __deleteCard
    ).build()
  )
}

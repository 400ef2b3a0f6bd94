/*
 * Describes the response read back from the deleteDeck mutation: __root selects deleteDeck, and
 * its DeckOrFetchingError result is split by __typename into an Error branch with an optional msg
 * and a Deck branch with the deck's id. Each list is declared before the lists that use it.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.type.DeckOrFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

object DeleteDeckMutationSelections {
  private val __onError = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    ).build()
  )

  private val __onDeck = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build()
  )

  /**
   * Any of the four listed types matches the Error fragment and selects only msg; Deck selects
   * only id.
   */
  private val __deleteDeck = listOf(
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
      typeCondition = "Deck",
      possibleTypes = listOf("Deck")
    ).selections(
      selections = __onDeck
    ).build()
  )

  /**
   * The field argument is named id but reads the operation variable deckId, so callers set deckId,
   * not id.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteDeck",
      type = DeckOrFetchingError.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("id").build()
        ).value(
          value = CompiledVariable("deckId")
        ).build()
      )
    ).selections(
      selections = __deleteDeck
    ).build()
  )
}

/*
 * Describes the response shape of a query that loads a deck by the id variable together with its
 * cards, with the card part delegated to the shared CardItemSelections fragment. Selection lists
 * build up from leaves to __root, each referring only to lists declared before it, since object
 * properties initialize top to bottom. Failures are part of the shape: the getDeck result can
 * match an Error fragment that yields an optional msg, and cards can resolve to CardList, NotFound
 * or Unauthorized.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.fragment.selections.CardItemSelections
import se.misavex.shared.graphql.type.CardListOrFetchingError
import se.misavex.shared.graphql.type.DeckOrFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

object DeckCardsQuerySelections {
  /**
   * msg has no notNull, so an error may arrive without a message and readers must allow for null.
   */
  private val __onError = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The fragment's condition is the CardListOrFetchingError type itself, so CardItemSelections
   * applies whichever of its three possible types comes back.
   */
  private val __cards = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CardListOrFetchingError",
      possibleTypes = listOf("CardList", "NotFound", "Unauthorized")
    ).selections(
      selections = CardItemSelections.__root
    ).build()
  )

  /**
   * Here afterId, limit and sortBy are bound to operation variables, while cardIds, language and
   * search carry no value.
   */
  private val __onDeck = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cards",
      type = CardListOrFetchingError.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("afterId").build()
        ).value(
          value = CompiledVariable("afterId")
        ).build(),
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("cardIds").build()
        ).build(),
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("language").build()
        ).build(),
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("limit").build()
        ).value(
          value = CompiledVariable("limit")
        ).build(),
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("search").build()
        ).build(),
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("sortBy").build()
        ).value(
          value = CompiledVariable("sortBy")
        ).build()
      )
    ).selections(
      selections = __cards
    ).build()
  )

  /**
   * __typename decides the branch: Duplicate, InvalidInput, NotFound or Unauthorized select msg,
   * while Deck selects id and cards.
   */
  private val __getDeck = listOf(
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
   * getDeck takes only id, marked as a key argument so the cache can associate the result with
   * that deck.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getDeck",
      type = DeckOrFetchingError.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("id").isKey(true).build()
        ).value(
          value = CompiledVariable("id")
        ).build()
      )
    ).selections(
      selections = __getDeck
    ).build()
  )
}

/*
 * Describes, as Apollo Kotlin CompiledSelection trees, the response shape of a query that fetches
 * one deck by the id variable and a page of its cards with full card detail plus a hasNext flag.
 * The tree is built from the leaves upward: per-card fields, then the CardList branch, then the
 * deck's cards field with its arguments, then the Deck branch under getDeck, with __root as the
 * only public entry. Each private val refers only to vals declared above it, because object
 * properties initialize top to bottom and a forward reference would read null.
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
import se.misavex.shared.graphql.type.CardListOrFetchingError
import se.misavex.shared.graphql.type.DeckOrFetchingError
import se.misavex.shared.graphql.type.GraphQLBoolean
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

object DeckCardDetailsQuerySelections {
  /**
   * Per-card selection: __typename, plus the shared CardDetailSelections fields when the item is a
   * Card, and id outside the fragment so each item carries its UUID either way.
   */
  private val __list = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Card",
      possibleTypes = listOf("Card")
    ).selections(
      selections = CardDetailSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build()
  )

  /**
   * The list type reads [Card!]!: notNull on Card, then list(), then notNull on the list, so
   * neither the list nor any item in it may be null.
   */
  private val __onCardList = listOf(
    CompiledField.Builder(
      name = "list",
      type = Card.type.notNull().list().notNull()
    ).selections(
      selections = __list
    ).build(),
    CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __cards = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CardList",
      possibleTypes = listOf("CardList")
    ).selections(
      selections = __onCardList
    ).build()
  )

  /**
   * Of the six cards arguments only afterId and limit are bound to operation variables; cardIds,
   * language, search and sortBy are built without a value.
   */
  private val __onDeck = listOf(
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
        ).build()
      )
    ).selections(
      selections = __cards
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build()
  )

  /**
   * Only the Deck fragment is selected, so for any other DeckOrFetchingError member just
   * __typename is read.
   */
  private val __getDeck = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Deck",
      possibleTypes = listOf("Deck")
    ).selections(
      selections = __onDeck
    ).build()
  )

  /**
   * isKey(true) flags id as a key argument, which Apollo's cache can use to identify the requested
   * deck.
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

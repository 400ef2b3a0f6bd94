/*
 * Describes the response shape of the removeCards mutation as Apollo compiled selections. __root
 * is the only public entry: it binds the cardIds and deckId variables to the field's arguments and
 * nests the private lists below it. Those lists are declared leaf first because an object
 * initializes its properties top to bottom, and a list referenced before its own declaration would
 * still be null. At each union, the __typename field decides which fragment applies.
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
import se.misavex.shared.graphql.type.DeckOrFilterFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

public object RemoveCardsFromDeckMutationSelections {
  /**
   * Read only when the returned type is one of the four error types; msg is nullable, so an error
   * may arrive without a message.
   */
  private val __onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg", 
      type = GraphQLString.type
    ).build(), 
  )

  private val __cards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "CardListOrFetchingError", 
      possibleTypes = listOf(
        "CardList", 
        "NotFound", 
        "Unauthorized"
      )
    ).selections(
      selections = CardItemSelections.__root
    ).build()
  )

  /**
   * Selected when removeCards returns a Deck. The six cards arguments carry no value, so this
   * mutation sets none of them, and the card fields come from the shared CardItemSelections
   * fragment through __cards.
   */
  private val __onDeck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cards", 
      type = CardListOrFetchingError.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("afterId").build()
      ).build(), 
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("cardIds").build()
      ).build(), 
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("language").build()
      ).build(), 
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("limit").build()
      ).build(), 
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("search").build()
      ).build(), 
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("sortBy").build()
      ).build()
    )).selections(__cards).build(), 
    CompiledField.Builder(
      name = "id", 
      type = UUID.type.notNull()
    ).build()
  )

  /**
   * Example: a __typename of NotFound matches the Error fragment and only msg is read; Deck
   * matches the Deck fragment; any other name matches neither and leaves only __typename.
   */
  private val __removeCards: List<CompiledSelection> = listOf(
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
      typeCondition = "Deck", 
      possibleTypes = listOf(
        "Deck"
      )
    ).selections(
      selections = __onDeck
    ).build()
  )

  /**
   * The argument named id takes the variable deckId, while cardIds is passed through under its own
   * name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeCards", 
      type = DeckOrFilterFetchingError.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("cardIds").build()
      ).value(
        value = CompiledVariable(
        name = "cardIds"
    )
      ).build(), 
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("id").build()
      ).value(
        value = CompiledVariable(
        name = "deckId"
    )
      ).build()
    )).selections(__removeCards).build()
  )
}

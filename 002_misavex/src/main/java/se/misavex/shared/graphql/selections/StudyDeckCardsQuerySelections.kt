/*
 * Describes the response shape of the getDeck query used to load a deck's cards, as Apollo
 * compiled selections. __root passes the id variable to getDeck and descends through the Deck
 * fragment to its cards field, whose afterId and limit arguments come from variables of the same
 * names. Each card element combines the shared CardDetailSelections fragment with level,
 * lastAttempt and id. Private lists are declared from the leaves up, since an object initializes
 * its properties in order and a nested list must already be set when its parent is built.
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
import se.misavex.shared.graphql.type.GraphQLInt
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.LocalDateTime
import se.misavex.shared.graphql.type.ReturnIntegerOrUnauthorized
import se.misavex.shared.graphql.type.ReturnLocalDateTimeOrFetchingError
import se.misavex.shared.graphql.type.UUID

public object StudyDeckCardsQuerySelections {
  private val __onReturnInteger: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value", 
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * level is a union; only its ReturnInteger branch is selected, so for Unauthorized just
   * __typename is read and no value is available.
   */
  private val __level: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "ReturnInteger", 
      possibleTypes = listOf(
        "ReturnInteger"
      )
    ).selections(
      selections = __onReturnInteger
    ).build()
  )

  private val __onReturnLocalDateTime: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value", 
      type = LocalDateTime.type.notNull()
    ).build()
  )

  /**
   * Same pattern as __level: a ReturnLocalDateTime result yields a non-null value, and any error
   * type yields only __typename.
   */
  private val __lastAttempt: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "ReturnLocalDateTime", 
      possibleTypes = listOf(
        "ReturnLocalDateTime"
      )
    ).selections(
      selections = __onReturnLocalDateTime
    ).build()
  )

  /**
   * Each element's __typename must be Card for the CardDetailSelections fragment to apply; level,
   * lastAttempt and id are selected on the element directly.
   */
  private val __list: List<CompiledSelection> = listOf(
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
      name = "level", 
      type = ReturnIntegerOrUnauthorized.type.notNull()
    ).selections(__level).build(), 
    CompiledField.Builder(
      name = "lastAttempt", 
      type = ReturnLocalDateTimeOrFetchingError.type.notNull()
    ).selections(__lastAttempt).build(), 
    CompiledField.Builder(
      name = "id", 
      type = UUID.type.notNull()
    ).build()
  )

  /**
   * list and hasNext are both non-null, so a CardList result always carries a list, possibly
   * empty, and a flag.
   */
  private val __onCardList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "list", 
      type = Card.type.notNull().list().notNull()
    ).selections(__list).build(), 
    CompiledField.Builder(
      name = "hasNext", 
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __cards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "CardList", 
      possibleTypes = listOf(
        "CardList"
      )
    ).selections(
      selections = __onCardList
    ).build()
  )

  /**
   * Of the six cards arguments only afterId and limit take values, from the variables of those
   * names; cardIds, language, search and sortBy are left unset by this query.
   */
  private val __onDeck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cards", 
      type = CardListOrFetchingError.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("afterId").build()
      ).value(
        value = CompiledVariable(
        name = "afterId"
    )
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
        value = CompiledVariable(
        name = "limit"
    )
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
   * Only the Deck branch is selected, so an error result from getDeck is read as __typename alone.
   */
  private val __getDeck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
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
   * Of the arguments in these selections only this one is flagged with isKey(true), marking id as
   * a key argument of getDeck.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getDeck", 
      type = DeckOrFetchingError.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("id").isKey(true).build()
      ).value(
        value = CompiledVariable(
        name = "id"
    )
      ).build()
    )).selections(__getDeck).build()
  )
}

/*
 * Describes, as Apollo CompiledSelection lists rooted at __root, the result shape of the getDecks
 * query. Its result is a union chosen by __typename: a DeckList with decks and hasNext, or a
 * NotFound with a message. Each deck nests a second union, cardCount, which is read the same way.
 * The lists are declared innermost first because object properties initialize in source order, and
 * a list declared below its user would still be null when referenced.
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
import se.misavex.shared.graphql.type.Deck
import se.misavex.shared.graphql.type.DeckListOrFetchingError
import se.misavex.shared.graphql.type.GraphQLBoolean
import se.misavex.shared.graphql.type.GraphQLInt
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.ReturnIntegerOrNotFound
import se.misavex.shared.graphql.type.UUID

public object MarketplaceDecksQuerySelections {
  /**
   * value is a non-null Int. It is present only when cardCount's __typename is "ReturnInteger".
   */
  private val __onReturnInteger: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Only ReturnInteger has a fragment here. For any other type name of ReturnIntegerOrNotFound,
   * only __typename is read, so callers must check it before using value.
   */
  private val __cardCount: List<CompiledSelection> = listOf(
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

  /**
   * id, title and cardCount are non-null, but description may be null. __typename is requested
   * too, so each Deck entry carries its concrete type name.
   */
  private val __list: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cardCount",
      type = ReturnIntegerOrNotFound.type.notNull()
    ).selections(
      selections = __cardCount
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * list is [Deck!]!, so a page with no decks comes back as an empty list, never null. hasNext is
   * a non-null Boolean returned beside it in the same DeckList.
   */
  private val __onDeckList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "list",
      type = Deck.type.notNull().list().notNull()
    ).selections(
      selections = __list
    ).build(),
    CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * msg is nullable, so a NotFound result may arrive without a message.
   */
  private val __onNotFound: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Example: __typename "DeckList" reads __onDeckList, and "NotFound" reads __onNotFound. Any
   * other value yields only the type name.
   */
  private val __getDecks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DeckList",
      possibleTypes = listOf(
        "DeckList"
      )
    ).selections(
      selections = __onDeckList
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NotFound",
      possibleTypes = listOf(
        "NotFound"
      )
    ).selections(
      selections = __onNotFound
    ).build()
  )

  /**
   * Arguments such as afterId, limit, sortBy, tags, title and user take their values from
   * operation variables of the same name when the query runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getDecks",
      type = DeckListOrFetchingError.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("afterId").build()
      ).value(CompiledVariable("afterId")).build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("deckIds").build()
      ).build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("limit").build()
      ).value(CompiledVariable("limit")).build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("sortBy").build()
      ).value(CompiledVariable("sortBy")).build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("tags").build()
      ).value(CompiledVariable("tags")).build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("title").build()
      ).value(CompiledVariable("title")).build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("user").build()
      ).value(CompiledVariable("user")).build()
    )).selections(
      selections = __getDecks
    ).build()
  )
}

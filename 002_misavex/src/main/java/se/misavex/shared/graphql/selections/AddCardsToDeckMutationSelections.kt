/*
 * Describes the response shape of the addCards mutation as Apollo compiled selections. The single
 * root field takes card ids and a deck id from the operation's variables. On a Deck it reads only
 * the id, and on any of the four error types it reads the optional msg. The private lists are
 * declared before the lists that nest them, so each is already initialized when referenced.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.type.DeckOrFilterFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

public object AddCardsToDeckMutationSelections {
  private val __onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    )
    .build(),
  )

  private val __onDeck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    )
    .build(),
  )

  /**
   * Any returned __typename among Duplicate, InvalidInput, NotFound or Unauthorized selects msg,
   * while Deck selects id. A typename outside these lists matches neither fragment, leaving only
   * __typename selected.
   */
  private val __addCards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf("Duplicate", "InvalidInput", "NotFound", "Unauthorized")
    ).selections(__onError)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Deck",
      possibleTypes = listOf("Deck")
    ).selections(__onDeck)
    .build(),
  )

  /**
   * The argument named id is bound to the variable deckId, so callers supply deckId rather than
   * id. cardIds passes through under its own name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addCards",
      type = DeckOrFilterFetchingError.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("cardIds").build(),
      ).value(CompiledVariable("cardIds"))
      .build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("id").build(),
      ).value(CompiledVariable("deckId"))
      .build()))
    .selections(__addCards)
    .build()
  )
}

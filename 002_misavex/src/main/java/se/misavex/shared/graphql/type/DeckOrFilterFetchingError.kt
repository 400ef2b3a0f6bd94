/*
 * Declares the GraphQL union DeckOrFilterFetchingError, whose value is a Deck, InvalidInput,
 * NotFound or Unauthorized object.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class DeckOrFilterFetchingError {
  public companion object {
    public val type: UnionType = UnionType(
        "DeckOrFilterFetchingError",
        Deck.type, InvalidInput.type, NotFound.type, Unauthorized.type
    )
  }
}

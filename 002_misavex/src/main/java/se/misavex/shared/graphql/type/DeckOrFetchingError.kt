/*
 * Declares the GraphQL union DeckOrFetchingError, whose value is a Deck, NotFound or Unauthorized
 * object.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class DeckOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType(
        "DeckOrFetchingError",
        Deck.type, NotFound.type, Unauthorized.type
    )
  }
}

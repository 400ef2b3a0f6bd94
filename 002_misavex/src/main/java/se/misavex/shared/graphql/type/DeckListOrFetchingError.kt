/*
 * Declares the GraphQL union DeckListOrFetchingError, whose value is a DeckList, NotFound or
 * Unauthorized object.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class DeckListOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType(
        "DeckListOrFetchingError",
        DeckList.type, NotFound.type, Unauthorized.type
    )
  }
}

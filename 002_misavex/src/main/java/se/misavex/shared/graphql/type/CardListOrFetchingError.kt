/*
 * Declares the GraphQL union CardListOrFetchingError, whose value is a CardList, NotFound or
 * Unauthorized object.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class CardListOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType(
        "CardListOrFetchingError",
        CardList.type, NotFound.type, Unauthorized.type
    )
  }
}

/*
 * Declares the GraphQL union CardOrFetchingError, whose value is a Card, NotFound or Unauthorized
 * object.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class CardOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType(
        "CardOrFetchingError",
        Card.type, NotFound.type, Unauthorized.type
    )
  }
}

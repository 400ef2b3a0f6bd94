/*
 * Declares the GraphQL union CardOrNotFound, whose two member types are Card and NotFound.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class CardOrNotFound {
  public companion object {
    public val type: UnionType = UnionType(
        "CardOrNotFound",
        Card.type, NotFound.type
    )
  }
}

/*
 * Declares the GraphQL object type CardList for Apollo, with no cache key fields.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class CardList {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "CardList")
        .build()
  }
}

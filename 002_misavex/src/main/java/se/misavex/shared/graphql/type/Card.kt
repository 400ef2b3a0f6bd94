/*
 * Declares the GraphQL object type Card, whose id field is its key in Apollo's normalized cache.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class Card {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Card")
        .keyFields(listOf("id"))
        .build()
  }
}

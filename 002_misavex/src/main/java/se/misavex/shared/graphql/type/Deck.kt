/*
 * Declares the GraphQL object type Deck, whose id field is its key in Apollo's normalized cache.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class Deck {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Deck")
        .keyFields(listOf("id"))
        .build()
  }
}

/*
 * Declares the GraphQL object type DeckList for Apollo, with no cache key fields.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class DeckList {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "DeckList")
        .build()
  }
}

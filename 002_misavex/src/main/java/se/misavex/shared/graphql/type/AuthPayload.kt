/*
 * Declares the GraphQL object type AuthPayload for Apollo, with no cache key fields.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class AuthPayload {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "AuthPayload")
        .build()
  }
}

/*
 * Declares the GraphQL union AuthPayloadOrFetchingError, whose value is an AuthPayload, NotFound
 * or Unauthorized object.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class AuthPayloadOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType(
        "AuthPayloadOrFetchingError",
        AuthPayload.type, NotFound.type, Unauthorized.type
    )
  }
}

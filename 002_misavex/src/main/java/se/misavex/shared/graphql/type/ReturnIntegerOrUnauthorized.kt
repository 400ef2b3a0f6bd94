/*
 * Describes a union that resolves to either ReturnInteger or Unauthorized, without the NotFound
 * member.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class ReturnIntegerOrUnauthorized {
  public companion object {
    public val type: UnionType = UnionType(name = "ReturnIntegerOrUnauthorized", ReturnInteger.type,
        Unauthorized.type)
  }
}

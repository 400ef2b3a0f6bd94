/*
 * Describes a union that resolves to either ReturnInteger or NotFound, without the Unauthorized
 * member.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class ReturnIntegerOrNotFound {
  public companion object {
    public val type: UnionType = UnionType(name = "ReturnIntegerOrNotFound", NotFound.type,
        ReturnInteger.type)
  }
}

/*
 * Describes a union that resolves to ReturnInteger, NotFound or Unauthorized, so clients must
 * handle all three members.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class ReturnIntegerOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType(name = "ReturnIntegerOrFetchingError", NotFound.type,
        ReturnInteger.type, Unauthorized.type)
  }
}

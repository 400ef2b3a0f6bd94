/*
 * Describes a union that resolves to ReturnLocalDateTime, NotFound or Unauthorized, the same
 * member pattern as the other fetching-error unions.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class ReturnLocalDateTimeOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType(name = "ReturnLocalDateTimeOrFetchingError",
        NotFound.type, ReturnLocalDateTime.type, Unauthorized.type)
  }
}

/*
 * Describes the union UserOrFetchingError: a User, NotFound or Unauthorized.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class UserOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType("UserOrFetchingError", NotFound.type, Unauthorized.type, User.type)
  }
}

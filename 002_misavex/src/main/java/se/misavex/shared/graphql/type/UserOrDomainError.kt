/*
 * Describes the union UserOrDomainError: a User or one of Duplicate, InvalidInput, NotFound or
 * Unauthorized.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class UserOrDomainError {
  public companion object {
    public val type: UnionType = UnionType("UserOrDomainError", Duplicate.type, InvalidInput.type, NotFound.type,
        Unauthorized.type, User.type)
  }
}

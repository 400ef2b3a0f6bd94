/*
 * Describes the union UserOrCreatingError: a User or one of Duplicate, InvalidInput or
 * Unauthorized.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class UserOrCreatingError {
  public companion object {
    public val type: UnionType = UnionType("UserOrCreatingError", Duplicate.type, InvalidInput.type, Unauthorized.type,
        User.type)
  }
}

/*
 * Describes the union UserOrNotFound, which resolves to either NotFound or User.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class UserOrNotFound {
  public companion object {
    public val type: UnionType = UnionType("UserOrNotFound", NotFound.type, User.type)
  }
}

/*
 * Describes the GraphQL object type StringList, a member of StringListOrFetchingError.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class StringList {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("StringList").build()
  }
}

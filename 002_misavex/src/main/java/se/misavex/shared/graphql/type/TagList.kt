/*
 * Describes the GraphQL object type TagList, a member of TagListOrNotFound.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class TagList {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TagList").build()
  }
}

/*
 * Describes the GraphQL union TagListOrNotFound, which resolves to either NotFound or TagList.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class TagListOrNotFound {
  public companion object {
    public val type: UnionType = UnionType("TagListOrNotFound", NotFound.type, TagList.type)
  }
}

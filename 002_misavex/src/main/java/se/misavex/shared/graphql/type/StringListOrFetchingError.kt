/*
 * Describes the GraphQL union StringListOrFetchingError, whose value is NotFound, StringList or
 * Unauthorized.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class StringListOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType("StringListOrFetchingError", NotFound.type, StringList.type, Unauthorized.type)
  }
}

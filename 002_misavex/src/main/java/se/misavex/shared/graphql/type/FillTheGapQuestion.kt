/*
 * Declares the GraphQL object type FillTheGapQuestion for Apollo, with no cache key fields.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class FillTheGapQuestion {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "FillTheGapQuestion")
        .build()
  }
}

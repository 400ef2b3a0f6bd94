/*
 * Declares the GraphQL object type FillTheGapQuestionList for Apollo, with no cache key fields.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class FillTheGapQuestionList {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "FillTheGapQuestionList")
        .build()
  }
}

/*
 * Declares the GraphQL union FillTheGapQuestionListOrFetchingError, whose value is a
 * FillTheGapQuestionList, NotFound or Unauthorized object.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class FillTheGapQuestionListOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType(
        "FillTheGapQuestionListOrFetchingError",
        FillTheGapQuestionList.type, NotFound.type, Unauthorized.type
    )
  }
}

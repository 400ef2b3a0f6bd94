/*
 * Describes a union that resolves to a ReadingComprehensionExercise or to one of the NotFound and
 * Unauthorized error types.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class ReadingComprehensionExerciseOrFetchingError {
  public companion object {
    public val type: UnionType = UnionType(name =
        "ReadingComprehensionExerciseOrFetchingError", NotFound.type, ReadingComprehensionExercise.type, Unauthorized.type)
  }
}

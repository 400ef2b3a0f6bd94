/*
 * Describes the ReadingComprehensionExercise object type, the success member of its fetching-error
 * union.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class ReadingComprehensionExercise {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "ReadingComprehensionExercise").build()
  }
}

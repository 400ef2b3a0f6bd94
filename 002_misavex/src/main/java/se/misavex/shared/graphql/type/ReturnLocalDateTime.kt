/*
 * Describes the ReturnLocalDateTime object type, the success member of
 * ReturnLocalDateTimeOrFetchingError.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class ReturnLocalDateTime {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "ReturnLocalDateTime").build()
  }
}

/*
 * Names kotlinx.datetime.LocalDateTime as the Kotlin class used for values of the LocalDateTime
 * custom scalar.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.CustomScalarType

public class LocalDateTime {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      `name` = "LocalDateTime",
      className = "kotlinx.datetime.LocalDateTime"
    )
  }
}

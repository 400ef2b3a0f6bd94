/*
 * Maps the GraphQL custom scalar UUID onto the Kotlin String type.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.CustomScalarType

public class UUID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("UUID", "kotlin.String")
  }
}

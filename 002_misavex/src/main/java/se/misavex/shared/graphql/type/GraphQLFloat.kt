/*
 * Maps the GraphQL scalar named Float to the Kotlin class name kotlin.Float for Apollo.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
        "Float",
        "kotlin.Float"
    )
  }
}

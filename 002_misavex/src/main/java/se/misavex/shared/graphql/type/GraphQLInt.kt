/*
 * Maps the GraphQL scalar named Int to the Kotlin class kotlin.Int for Apollo.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
        "Int",
        "kotlin.Int"
    )
  }
}

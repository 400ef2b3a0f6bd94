/*
 * Maps the GraphQL scalar named String to the Kotlin class name kotlin.String for Apollo.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
        "String",
        "kotlin.String"
    )
  }
}

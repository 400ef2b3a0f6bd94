/*
 * Maps the GraphQL ID scalar to kotlin.String, so IDs are carried as plain strings.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
        "ID",
        "kotlin.String"
    )
  }
}

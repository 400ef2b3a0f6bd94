/*
 * Declares the GraphQL interface type Error, which the Duplicate object type implements.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.InterfaceType

public class Error {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder(name = "Error")
        .build()
  }
}

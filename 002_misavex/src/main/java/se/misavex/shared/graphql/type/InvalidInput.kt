/*
 * Registers InvalidInput as a GraphQL object type that implements the Error interface for Apollo's
 * generated code.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

public class InvalidInput {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder(name = "InvalidInput").interfaces(listOf(se.misavex.shared.graphql.type.Error.type)).build()
  }
}

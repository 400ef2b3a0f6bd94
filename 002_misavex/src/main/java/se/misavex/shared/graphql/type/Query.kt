/*
 * Describes the root Query object type, declared without any interfaces.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class Query {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}

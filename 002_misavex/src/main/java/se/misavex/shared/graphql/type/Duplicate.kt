/*
 * Declares the GraphQL object type Duplicate, which implements the Error interface type declared
 * alongside it.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class Duplicate {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Duplicate")
        .interfaces(listOf(Error.type))
        .build()
  }
}

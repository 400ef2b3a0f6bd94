/*
 * Describes the object type Unauthorized, which implements Error and appears in several unions
 * here.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class Unauthorized {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Unauthorized").interfaces(listOf(Error.type)).build()
  }
}

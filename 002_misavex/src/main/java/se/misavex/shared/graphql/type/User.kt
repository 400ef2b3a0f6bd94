/*
 * Describes the object type User, whose id field is its cache key.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class User {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("User").keyFields(listOf("id")).build()
  }
}

/*
 * Declares the GraphQL object type InputError; unlike Duplicate, it lists no Error interface.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class InputError {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "InputError")
        .build()
  }
}

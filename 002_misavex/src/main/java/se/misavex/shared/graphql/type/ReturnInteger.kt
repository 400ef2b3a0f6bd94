/*
 * Describes the ReturnInteger object type, the success member of all three ReturnInteger unions.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType

public class ReturnInteger {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "ReturnInteger").build()
  }
}

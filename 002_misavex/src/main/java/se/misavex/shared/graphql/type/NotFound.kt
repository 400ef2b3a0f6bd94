/*
 * Describes the NotFound object type, which implements Error and is a member of every union type
 * listed.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

public class NotFound {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "NotFound").interfaces(listOf(se.misavex.shared.graphql.type.Error.type)).build()
  }
}

/*
 * Converts Order to and from a JSON string. Reading maps the raw text through safeValueOf, and
 * writing emits rawValue.
 */
package se.misavex.shared.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import se.misavex.shared.graphql.type.Order

public object Order_ResponseAdapter : Adapter<Order> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Order {
    // The !! throws if the token read is null rather than a string.
    val __rawValue = reader.nextString()!!
    return Order.safeValueOf(__rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Order,
  ) {
    // Writes only the string value, so the caller must have written the field name.
    writer.value(value.rawValue)
  }
}

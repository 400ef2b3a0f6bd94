/*
 * Converts Invalidity to and from a JSON string. Reading hands the raw text to safeValueOf, and
 * writing emits rawValue.
 */
package se.misavex.shared.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import se.misavex.shared.graphql.type.Invalidity

public object Invalidity_ResponseAdapter : Adapter<Invalidity> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Invalidity {
    // The !! throws when the reader returns null instead of text.
    val __rawValue = reader.nextString()!!
    return Invalidity.safeValueOf(__rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Invalidity,
  ) {
    // The value is written with no field name, so the caller writes any name first.
    writer.value(value.rawValue)
  }
}

/*
 * Converts DeckSortingField to and from a JSON string. Parsing delegates to safeValueOf on the raw
 * text, and serializing writes rawValue.
 */
package se.misavex.shared.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import se.misavex.shared.graphql.type.DeckSortingField

public object DeckSortingField_ResponseAdapter : Adapter<DeckSortingField> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeckSortingField {
    // The !! makes a null token fail immediately rather than reach safeValueOf.
    val __rawValue = reader.nextString()!!
    return DeckSortingField.safeValueOf(__rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeckSortingField,
  ) {
    // Emits a plain string value, with no surrounding object or name.
    writer.value(value.rawValue)
  }
}

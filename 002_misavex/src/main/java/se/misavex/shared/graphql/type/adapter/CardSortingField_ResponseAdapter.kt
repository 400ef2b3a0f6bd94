/*
 * Converts CardSortingField to and from a JSON string. Incoming text goes through safeValueOf, and
 * outgoing values are written as their rawValue.
 */
package se.misavex.shared.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import se.misavex.shared.graphql.type.CardSortingField

public object CardSortingField_ResponseAdapter : Adapter<CardSortingField> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardSortingField {
    // The !! turns a null from the reader into an exception instead of passing null on.
    val __rawValue = reader.nextString()!!
    return CardSortingField.safeValueOf(__rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CardSortingField,
  ) {
    // The rawValue written here is the text that fromJson hands to safeValueOf.
    writer.value(value.rawValue)
  }
}

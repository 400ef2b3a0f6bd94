/*
 * Serializes NewCardModelInput into the fields of a JSON object and never reads one back. Three
 * fields, language, translation and word, are always written as non-null strings. Each other field
 * is written only when it is Optional.Present, so absent fields leave no key at all. Keys appear
 * in alphabetical order. The method writes names and values but no beginObject or endObject, so
 * the enclosing object must already be open.
 */
package se.misavex.shared.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import se.misavex.shared.graphql.type.NewCardModelInput

public object NewCardModelInput_InputAdapter : Adapter<NewCardModelInput> {
  /**
   * Any attempt to parse this input type from a response fails at once with IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewCardModelInput =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NewCardModelInput,
  ) {
    // Absent omits the key, while Present(null) writes "article": null; for example,
    // Optional.Present(null) produces an explicit null that the server sees as set.
    if (value.article is Optional.Present) {
      writer.name("article")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.article)
    }
    if (value.conjugation is Optional.Present) {
      writer.name("conjugation")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.conjugation)
    }
    if (value.declension is Optional.Present) {
      writer.name("declension")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.declension)
    }
    if (value.gender is Optional.Present) {
      writer.name("gender")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.gender)
    }
    if (value.ipa is Optional.Present) {
      writer.name("ipa")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.ipa)
    }
    // These required fields are written unconditionally, and StringAdapter expects a non-null
    // String.
    writer.name("language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)
    if (value.notes is Optional.Present) {
      writer.name("notes")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.notes)
    }
    if (value.plural is Optional.Present) {
      writer.name("plural")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.plural)
    }
    // The adapter chain accepts a Present value holding null or a list of non-null strings; for
    // example, Present(listOf("a","b")) writes "tags": ["a","b"], and Present(null) writes "tags":
    // null.
    if (value.tags is Optional.Present) {
      writer.name("tags")
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.tags)
    }
    writer.name("translation")
    StringAdapter.toJson(writer, customScalarAdapters, value.translation)
    if (value.transliteration is Optional.Present) {
      writer.name("transliteration")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.transliteration)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.type)
    }
    // The word field is written last, after type, which keeps the alphabetical key order.
    writer.name("word")
    StringAdapter.toJson(writer, customScalarAdapters, value.word)
  }
}

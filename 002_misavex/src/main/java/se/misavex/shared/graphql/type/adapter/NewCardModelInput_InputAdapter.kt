package se.misavex.shared.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import se.misavex.shared.graphql.type.NewCardModelInput

public object NewCardModelInput_InputAdapter : Adapter<NewCardModelInput> {
  /**
   * Input objects are only written into requests, so reading one from a response always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewCardModelInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * Keys are written in alphabetical field order, with the required keys mixed in rather than
   * grouped.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NewCardModelInput,
  ) {
    // Optional fields are written only when Present. Absent omits the key entirely, while
    // Present(null) sends an explicit null.
    if (value.article is Optional.Present) {
      writer.name("article")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.article as Optional.Present<String?>)
    }
    if (value.conjugation is Optional.Present) {
      writer.name("conjugation")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.conjugation as Optional.Present<String?>)
    }
    if (value.declension is Optional.Present) {
      writer.name("declension")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.declension as Optional.Present<String?>)
    }
    if (value.gender is Optional.Present) {
      writer.name("gender")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.gender as Optional.Present<String?>)
    }
    if (value.ipa is Optional.Present) {
      writer.name("ipa")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.ipa as Optional.Present<String?>)
    }
    // language, translation and word have no Optional wrapper and are always written.
    writer.name("language")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.language)
    if (value.notes is Optional.Present) {
      writer.name("notes")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.notes as Optional.Present<String?>)
    }
    if (value.plural is Optional.Present) {
      writer.name("plural")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.plural as Optional.Present<String?>)
    }
    if (value.tags is Optional.Present) {
      writer.name("tags")
      // tags may be sent as null or as a list, and the list elements are non-null strings.
      Adapters._present(Adapters._nullable(Adapters._list(Adapters.StringAdapter))).toJson(writer,
          customScalarAdapters, value.tags as Optional.Present<List<String>?>)
    }
    // Required like language, so it is written even when the string is empty.
    writer.name("translation")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.translation)
    if (value.transliteration is Optional.Present) {
      writer.name("transliteration")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.transliteration as Optional.Present<String?>)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.type as Optional.Present<String?>)
    }
    writer.name("word")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.word)
  }
}

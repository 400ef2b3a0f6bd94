/*
 * Converts a `CardDetail` fragment to and from JSON for the Apollo client. `fromJson` matches each
 * incoming field name against `RESPONSE_NAMES`, stores the value in a local by its index, and then
 * builds the data class once reading stops. Any required field that was never seen raises an
 * error, while absent nullable fields simply stay null. `toJson` writes the fields back in the
 * same order as `RESPONSE_NAMES`.
 */
package se.misavex.shared.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CardDetailImpl_ResponseAdapter {
  object CardDetail : Adapter<se.misavex.shared.graphql.fragment.CardDetail> {
    /**
     * `selectName` returns a position in this list, and the `when` branches in `fromJson` are
     * keyed to those positions. Reordering or inserting names here without renumbering the
     * branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "word", "transliteration", "translation",
        "language", "ipa", "article", "plural", "conjugation", "declension", "gender", "type",
        "notes", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        se.misavex.shared.graphql.fragment.CardDetail {
      // Every local starts as null, so after the loop a null required local means that field never
      // appeared in the input.
      var _id: String? = null
      var _word: String? = null
      var _transliteration: String? = null
      var _translation: String? = null
      var _language: String? = null
      var _ipa: String? = null
      var _article: String? = null
      var _plural: String? = null
      var _conjugation: String? = null
      var _declension: String? = null
      var _gender: String? = null
      var _type: String? = null
      var _notes: String? = null
      var __typename: String? = null
      // Fields can arrive in any order: for `{"word":"hund","id":"7"}`, `selectName` yields 1 and
      // then 0. Any result outside 0..13 ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required fields are read with `StringAdapter`, nullable ones with
          // `NullableStringAdapter`, matching the nullability of the data-class properties.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _word = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _transliteration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _translation = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _language = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _ipa = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _article = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _plural = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _conjugation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _declension = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _gender = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _notes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each `?:` falls through to `missingField`, which never returns normally, so a response
      // without `language` fails here instead of producing a card. The nullable fields are passed
      // through unchecked.
      return se.misavex.shared.graphql.fragment.CardDetail(
        id = _id ?: missingField(reader, "id"),
        word = _word ?: missingField(reader, "word"),
        transliteration = _transliteration,
        translation = _translation ?: missingField(reader, "translation"),
        language = _language ?: missingField(reader, "language"),
        ipa = _ipa,
        article = _article,
        plural = _plural,
        conjugation = _conjugation,
        declension = _declension,
        gender = _gender,
        type = _type,
        notes = _notes,
        `__typename` = __typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Writes only name/value pairs, with no `beginObject` or `endObject`, so the caller must
     * already have opened the enclosing JSON object. Null optional fields are still written by
     * name with a null value rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: se.misavex.shared.graphql.fragment.CardDetail,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("word")
      StringAdapter.toJson(writer, customScalarAdapters, value.word)
      writer.name("transliteration")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transliteration)
      writer.name("translation")
      StringAdapter.toJson(writer, customScalarAdapters, value.translation)
      writer.name("language")
      StringAdapter.toJson(writer, customScalarAdapters, value.language)
      writer.name("ipa")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ipa)
      writer.name("article")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.article)
      writer.name("plural")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.plural)
      writer.name("conjugation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.conjugation)
      writer.name("declension")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.declension)
      writer.name("gender")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gender)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("notes")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.notes)
      // `__typename` is written last, which matches its position at the end of `RESPONSE_NAMES`.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
    }
  }
}

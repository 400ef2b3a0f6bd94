/*
 * Writes the mutation's input variables as JSON name/value pairs. deckIds and language are
 * Optional: they are written only when Present, so Absent leaves the name out entirely, while
 * Present(null) writes an explicit null. difficulty and wordCount are plain ints and are always
 * written.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import se.misavex.shared.graphql.ReadingComprehensionMutation

object ReadingComprehensionMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: ReadingComprehensionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {

    // The present() adapter unwraps the Optional before writing; the surrounding check makes sure
    // only Present values reach it.
    if (value.deckIds is Optional.Present) {
     writer.name( "deckIds")
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.deckIds)
    }

    if (value.language is Optional.Present) {
     writer.name( "language")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.language)
    }

    // difficulty and wordCount have no Optional wrapper and are always sent.
    writer.name("difficulty")
    IntAdapter.toJson(writer, customScalarAdapters, value.difficulty)

    writer.name("wordCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.wordCount)
  }
}

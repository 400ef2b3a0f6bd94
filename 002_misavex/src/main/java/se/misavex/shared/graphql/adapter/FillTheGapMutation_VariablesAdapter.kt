/*
 * Writes the mutation's variables as named JSON fields. deckIds and language are written only when
 * Optional.Present, and count is always written.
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
import se.misavex.shared.graphql.FillTheGapMutation

object FillTheGapMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: FillTheGapMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Absent omits the key entirely, while Present(null) writes an explicit null through the
    // nullable wrapper, so the server can tell the two apart.
    if (value.deckIds is Optional.Present) {
      writer.name("deckIds")
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.deckIds)
    }
    if (value.language is Optional.Present) {
      writer.name("language")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.language)
    }
    // count is a plain Int with no Optional, so it is written on every call.
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}

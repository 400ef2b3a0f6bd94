/*
 * Writes the study-deck-cards query's variables into a JSON object that the caller opens. id is
 * written on every call, while afterId and limit depend on their Optional state.
 * Optional.Present(null) writes the key with a JSON null value, whereas Optional.Absent writes
 * nothing, so the server can tell an explicit null from an omitted variable.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import se.misavex.shared.graphql.StudyDeckCardsQuery

public object StudyDeckCardsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: StudyDeckCardsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Optional variables are only written when explicitly present
    if (value.afterId is Optional.Present) {
      writer.name("afterId")
      // present() unwraps the Optional and nullable() allows a null inside it; for example,
      // Present("abc") writes afterId: "abc".
      StringAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.afterId)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      // Present(20) writes limit: 20, and Present(null) writes limit: null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.limit)
    }
  }
}

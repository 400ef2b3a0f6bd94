/*
 * Writes the study-language-cards query's variables into a JSON object that the caller opens.
 * afterId and limit are written only when they are Optional.Present, and the required language
 * string follows on every call. A Present value that holds null still writes its key with a JSON
 * null.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import se.misavex.shared.graphql.StudyLanguageCardsQuery

public object StudyLanguageCardsQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: StudyLanguageCardsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Optional variables are only written when explicitly present
    if (value.afterId is Optional.Present) {
      writer.name("afterId")
      // For example, Present(null) writes afterId: null, while Absent leaves the afterId key out
      // entirely.
      StringAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.afterId)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      // NullableIntAdapter.present() unwraps the Optional, so Present(50) writes limit: 50.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.limit)
    }
    // language is not wrapped in Optional, so it is written whatever state afterId and limit are
    // in.
    writer.name("language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)
  }
}

/*
 * Writes the updateDeck mutation's variables as JSON object fields: deckId always, and title,
 * description and public only when their Optional is Present.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import se.misavex.shared.graphql.UpdateDeckMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateDeckMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateDeckMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("deckId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deckId)
    // Optional.Absent omits the field, while Present(null) writes an explicit JSON null, so an
    // unset value and an explicit null produce different JSON.
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
    if (value.public is Optional.Present) {
      writer.name("public")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.public)
    }
  }
}

/*
 * Writes the deck-cards query's variables as JSON name/value pairs. id is always written, while
 * afterId, limit and sortBy are written only when they are Optional.Present. An Absent value
 * therefore leaves its key out entirely, and Present(null) writes an explicit null.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import se.misavex.shared.graphql.DeckCardsQuery
import se.misavex.shared.graphql.type.adapter.CardSortingInput_InputAdapter

object DeckCardsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: DeckCardsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.afterId is Optional.Present) {
      writer.name("afterId")
      // present() unwraps the Optional value, and nullable() allows that inner value to be null.
      StringAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.afterId)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.limit)
    }
    if (value.sortBy is Optional.Present) {
      writer.name("sortBy")
      // sortBy is written as a nested object by its input adapter, or as null when the present
      // value is null.
      CardSortingInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sortBy)
    }
  }
}

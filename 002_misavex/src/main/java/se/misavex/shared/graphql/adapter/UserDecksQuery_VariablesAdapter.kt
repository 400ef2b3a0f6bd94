/*
 * Writes the variables of a UserDecksQuery as JSON fields into an object the caller has already
 * opened, in the order afterId, limit, sortBy, title, tags. A variable set to Optional.Absent is
 * left out, while a Present one is written, and Present(null) becomes an explicit JSON null.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import se.misavex.shared.graphql.UserDecksQuery
import se.misavex.shared.graphql.type.adapter.DeckSortingInput_InputAdapter

object UserDecksQuery_VariablesAdapter {
  fun serializeVariables(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    value: UserDecksQuery,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    if (value.afterId is com.apollographql.apollo.api.Optional.Present) {
      writer.name("afterId")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.afterId)
      }
    if (value.limit is com.apollographql.apollo.api.Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
      }
    if (value.sortBy is com.apollographql.apollo.api.Optional.Present) {
      writer.name("sortBy")
      // sortBy goes through the DeckSortingInput adapter, so a present non-null value becomes a
      // nested JSON object.
      DeckSortingInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sortBy)
      }
    if (value.title is com.apollographql.apollo.api.Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title   )
      }
    if (value.tags is com.apollographql.apollo.api.Optional.Present) {
      writer.name("tags")
      // tags is a nullable list of non-null strings, so Present(listOf("a", "b")) writes ["a","b"]
      // and Present(null) writes null.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.tags)
      }
    }
}

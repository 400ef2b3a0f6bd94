/*
 * Writes the variables of a UserCardsQuery as JSON fields into an object the caller has already
 * opened, in the fixed order afterId, limit, sortBy, search, language. Each variable is an
 * Optional. Absent leaves the field out entirely, while Present writes it, and Present(null)
 * writes an explicit null.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import se.misavex.shared.graphql.UserCardsQuery
import se.misavex.shared.graphql.type.adapter.CardSortingInput_InputAdapter

object UserCardsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    value: UserCardsQuery,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // For example, afterId = Absent and limit = Present(20) produce only "limit": 20.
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
      // sortBy is written as a nested object by the CardSortingInput adapter, or as null when it
      // is Present(null).
      CardSortingInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sortBy)
      }
    if (value.search is com.apollographql.apollo.api.Optional.Present) {
      writer.name("search")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.search)
      }
    if (value.language is com.apollographql.apollo.api.Optional.Present) {
      writer.name("language")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.language)
      }
    }
}

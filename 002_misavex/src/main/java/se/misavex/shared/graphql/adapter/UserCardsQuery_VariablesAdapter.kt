package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapters
import se.misavex.shared.graphql.UserCardsQuery
import se.misavex.shared.graphql.type.adapter.CardSortingInput_InputAdapter

object UserCardsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    value: UserCardsQuery,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Absent variables are left out of the JSON entirely, while Present(null) writes an explicit
    // null, which GraphQL treats differently from an omitted variable.
    if (value.afterId is com.apollographql.apollo.api.Optional.Present) {
      writer.name("afterId")
      Adapters._present(Adapters._nullable(Adapters.StringAdapter)).toJson(writer, customScalarAdapters, value.afterId)
      }
    if (value.limit is com.apollographql.apollo.api.Optional.Present) {
      writer.name("limit")
      Adapters._present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.limit)
      }
    if (value.sortBy is com.apollographql.apollo.api.Optional.Present) {
      writer.name("sortBy")
      // Written as a nested input object, or as null when Present(null).
      Adapters._present(Adapters._nullable(Adapters._obj(CardSortingInput_InputAdapter, false))).toJson(writer, customScalarAdapters, value.sortBy)
      }
    if (value.search is com.apollographql.apollo.api.Optional.Present) {
      writer.name("search")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.search)
      }
    if (value.language is com.apollographql.apollo.api.Optional.Present) {
      writer.name("language")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.language)
      }
    }
}

package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapters
import se.misavex.shared.graphql.UserDecksQuery
import se.misavex.shared.graphql.type.adapter.DeckSortingInput_InputAdapter

object UserDecksQuery_VariablesAdapter {
  fun serializeVariables(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    value: UserDecksQuery,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Only Present values are written; Absent ones are omitted so the server can apply its own
    // defaults, while Present(null) sends an explicit null.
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
      Adapters._present(Adapters._nullable(Adapters._obj(DeckSortingInput_InputAdapter, false))).toJson(writer, customScalarAdapters, value.sortBy)
      }
    if (value.title is com.apollographql.apollo.api.Optional.Present) {
      writer.name("title")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.title   )
      }
    if (value.tags is com.apollographql.apollo.api.Optional.Present) {
      writer.name("tags")
      // Present(null) sends null for the whole list; the elements themselves are non-null strings.
      Adapters._present(Adapters._nullable(Adapters._list(Adapters.StringAdapter))).toJson(writer, customScalarAdapters, value.tags)
      }
    }
}

package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import se.misavex.shared.graphql.ReadingComprehensionMutation

object ReadingComprehensionMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: ReadingComprehensionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {

    // Only Optional.Present values are written. An absent variable leaves the key out entirely,
    // while Present(null) writes an explicit null.
    if (value.deckIds is Optional.Present) {
     writer.name( "deckIds")
      Adapters._present(Adapters._nullable(Adapters._list(Adapters.StringAdapter)))
          .toJson(writer, customScalarAdapters, value.deckIds)
    }

    if (value.language is Optional.Present) {
     writer.name( "language")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.language)
    }

    // difficulty and wordCount are plain Ints, so they are always sent.
    writer.name("difficulty")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.difficulty)

    writer.name("wordCount")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.wordCount)
  }
}

/*
 * Writes DeckQuery's variables as JSON fields. "id" is always written. "limit" is written only
 * when it is Optional.Present, so an absent limit is left out rather than sent as null.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import se.misavex.shared.graphql.DeckQuery

object DeckQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: DeckQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.limit is Optional.Present) {
      writer.name("limit")
      // present() unwraps the Optional, so a Present holding null writes a JSON null.
      NullableIntAdapter.present()
        .toJson(writer, customScalarAdapters, value.limit)
    }
  }
}

/*
 * Writes CreateDeckMutation's only variable, the deck title, as a JSON string under the name
 * title. No other deck field is sent by this adapter.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import se.misavex.shared.graphql.CreateDeckMutation

public object CreateDeckMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CreateDeckMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}

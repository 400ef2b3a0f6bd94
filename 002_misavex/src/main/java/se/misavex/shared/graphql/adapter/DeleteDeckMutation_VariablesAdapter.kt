/*
 * Writes DeleteDeckMutation's single variable under the name deckId, not id, as a JSON string.
 * DeckDetailInputHandler builds this mutation with the current state's id.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import se.misavex.shared.graphql.DeleteDeckMutation

public object DeleteDeckMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: DeleteDeckMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("deckId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deckId)
  }
}

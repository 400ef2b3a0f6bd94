/*
 * Writes the mutation's variables as two named JSON fields, "deckId" as a string and then
 * "cardIds" as an array of strings.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import se.misavex.shared.graphql.AddCardsToDeckMutation

public object AddCardsToDeckMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: AddCardsToDeckMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("deckId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deckId)

    writer.name("cardIds")
    // list() wraps StringAdapter, so each card id becomes one string element of a JSON array.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.cardIds)
  }
}

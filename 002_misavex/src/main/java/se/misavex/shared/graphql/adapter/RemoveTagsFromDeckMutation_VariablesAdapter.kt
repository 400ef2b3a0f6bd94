/*
 * Writes the mutation's variables by name into a JSON object that the caller has already opened:
 * first deckId as a string, then tags as an array of strings, with both written on every call.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import se.misavex.shared.graphql.RemoveTagsFromDeckMutation

public object RemoveTagsFromDeckMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: RemoveTagsFromDeckMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("deckId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deckId)
    writer.name("tags")
    // An empty tags list still writes the tags key, with an empty array as its value.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
  }
}

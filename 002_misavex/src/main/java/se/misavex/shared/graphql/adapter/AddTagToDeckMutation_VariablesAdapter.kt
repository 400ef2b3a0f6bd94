/*
 * Writes the mutation's deckId and its list of tags as named JSON values, in that order, through
 * StringAdapter.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

import se.misavex.shared.graphql.AddTagToDeckMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "PropertyName")
public object AddTagToDeckMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: AddTagToDeckMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // There is no beginObject or endObject here, so the caller must already have opened the JSON
    // object these names go into.
    writer.name("deckId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deckId)
    writer.name("tags")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
  }
}

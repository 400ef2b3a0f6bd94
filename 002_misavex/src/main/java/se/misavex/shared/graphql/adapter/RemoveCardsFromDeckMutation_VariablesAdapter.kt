/*
 * Writes the mutation's variables into a JSON object that the caller opens: deckId as a string,
 * then cardIds as a list of strings. Both are written whatever withDefaultValues is.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import se.misavex.shared.graphql.RemoveCardsFromDeckMutation

object RemoveCardsFromDeckMutation_VariablesAdapter {
    
    fun serializeVariables(writer: JsonWriter, value: RemoveCardsFromDeckMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
      writer.name("deckId")
      StringAdapter.toJson(writer, customScalarAdapters, value.deckId)
      writer.name("cardIds")
      // Each id becomes one string element, in the list's order; an empty list writes [].
      StringAdapter.list().toJson(writer, customScalarAdapters, value.cardIds)
    }
}

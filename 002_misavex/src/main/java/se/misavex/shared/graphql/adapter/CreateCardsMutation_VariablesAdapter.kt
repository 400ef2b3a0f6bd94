package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.CreateCardsMutation
import se.misavex.shared.graphql.type.adapter.NewCardModelInput_InputAdapter

// @generated
internal object CreateCardsMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: CreateCardsMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("cards")
    NewCardModelInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.cards)
  }
}

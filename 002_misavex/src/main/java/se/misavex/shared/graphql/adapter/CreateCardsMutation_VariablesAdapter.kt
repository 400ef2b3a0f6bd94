package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.CreateCardsMutation
import se.misavex.shared.graphql.type.adapter.NewCardModelInput_InputAdapter

// @generated
internal object CreateCardsMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: CreateCardsMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("cards")
    NewCardModelInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.cards)
  }
}

package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import se.misavex.shared.graphql.CreateDeckMutation

// @generated
internal object CreateDeckMutation_ResponseAdapter {
  object Data: Adapter<CreateDeckMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateDeckMutation.Data {
      var createDeck: CreateDeckMutation.CreateDeck? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createDeck = CreateDeck.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CreateDeckMutation.Data(
        createDeck = createDeck ?: missingField(reader, "createDeck")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateDeckMutation.Data) {
      writer.name("createDeck")
      CreateDeck.obj(true).toJson(writer, customScalarAdapters, value.createDeck)
    }

    val RESPONSE_NAMES: List<String> = listOf(
    "createDeck",
    )
  }

  object CreateDeck: Adapter<CreateDeckMutation.CreateDeck> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateDeckMutation.CreateDeck {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      var onError: CreateDeckMutation.OnError? = null
      if(possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onError = OnError.fromJson(reader, customScalarAdapters)
      }
      var onDeck: CreateDeckMutation.OnDeck? = null
      if(possibleTypes("Deck").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onDeck = OnDeck.fromJson(reader, customScalarAdapters)
      }
      return CreateDeckMutation.CreateDeck(
        __typename = __typename,
        onError = onError,
        onDeck = onDeck
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateDeckMutation.CreateDeck) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onError)
      }
      if (value.onDeck != null) {
        OnDeck.toJson(writer, customScalarAdapters, value.onDeck)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    )
  }

  object OnError: Adapter<CreateDeckMutation.OnError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateDeckMutation.OnError {
      var msg: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CreateDeckMutation.OnError(
        msg = msg
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateDeckMutation.OnError) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }

    val RESPONSE_NAMES: List<String> = listOf(
    "msg",
    )
  }

  object OnDeck: Adapter<CreateDeckMutation.OnDeck> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateDeckMutation.OnDeck {
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CreateDeckMutation.OnDeck(
        id = id ?: missingField(reader, "id")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateDeckMutation.OnDeck) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf(
    "id",
    )
  }
}

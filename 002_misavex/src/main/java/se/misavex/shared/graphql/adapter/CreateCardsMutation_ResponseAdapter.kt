package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import se.misavex.shared.graphql.CreateCardsMutation

// @generated
internal object CreateCardsMutation_ResponseAdapter {
  object Data: Adapter<CreateCardsMutation.Data> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
    "createCards",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCardsMutation.Data {
      var _createCards: CreateCardsMutation.CreateCards? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createCards = CreateCards.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CreateCardsMutation.Data(
        createCards = _createCards ?: missingField(reader, "createCards")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCardsMutation.Data) {
      writer.name("createCards")
      CreateCards.obj(true).toJson(writer, customScalarAdapters, value.createCards)
    }
  }

  object CreateCards: Adapter<CreateCardsMutation.CreateCards> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
    "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCardsMutation.CreateCards {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      check(__typename != null) { "__typename was not found" }
      var _onError: CreateCardsMutation.OnError? = null
      if(possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onError = OnError.fromJson(reader, customScalarAdapters)
      }
      var _onCardList: CreateCardsMutation.OnCardList? = null
      if(possibleTypes("CardList").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onCardList = OnCardList.fromJson(reader, customScalarAdapters)
      }
      return CreateCardsMutation.CreateCards(
        __typename = __typename,
        onError = _onError,
        onCardList = _onCardList
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCardsMutation.CreateCards) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onError)
      }
      if (value.onCardList != null) {
        OnCardList.toJson(writer, customScalarAdapters, value.onCardList)
      }
    }
  }

  object OnError: Adapter<CreateCardsMutation.OnError> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
    "msg",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCardsMutation.OnError {
      var msg: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CreateCardsMutation.OnError(
        msg = msg
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCardsMutation.OnError) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }

  object OnCardList: Adapter<CreateCardsMutation.OnCardList> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
    "list",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCardsMutation.OnCardList {
      var list: kotlin.collections.List<CreateCardsMutation.List>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> list = List.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CreateCardsMutation.OnCardList(
        list = list ?: missingField(reader, "list")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCardsMutation.OnCardList) {
      writer.name("list")
      List.obj().list().toJson(writer, customScalarAdapters, value.list)
    }
  }

  object List: Adapter<CreateCardsMutation.List> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
    "id",
    "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCardsMutation.List {
      var id: String? = null
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CreateCardsMutation.List(
        id = id ?: missingField(reader, "id"),
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCardsMutation.List) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}

/*
 * Turns the JSON response of the add-cards mutation into typed objects and writes them back. Data
 * reads the "addCards" object through AddCards. AddCards reads "__typename" first, then rewinds
 * and reads the same object again with OnError or OnDeck, chosen by that type name. Each read loop
 * keeps only the names in its RESPONSE_NAMES and stops once selectName returns anything other than
 * 0.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.AddCardsToDeckMutation

public object AddCardsToDeckMutation_ResponseAdapter {
  public object Data : Adapter<AddCardsToDeckMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("addCards")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddCardsToDeckMutation.Data {
      var _addCards: AddCardsToDeckMutation.AddCards? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which lets AddCards call rewind on the reader
          // inside it.
          0 -> _addCards = AddCards.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If no "addCards" was read, missingField fails the whole parse instead of building Data.
      return AddCardsToDeckMutation.Data(
        addCards = _addCards ?: missingField(reader, "addCards")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddCardsToDeckMutation.Data,
    ) {
      writer.name("addCards")
      AddCards.obj(true).toJson(writer, customScalarAdapters, value.addCards)
    }
  }

  public object AddCards : Adapter<AddCardsToDeckMutation.AddCards> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddCardsToDeckMutation.AddCards {
      var __typename: String? = null

      var _onError: AddCardsToDeckMutation.OnError? = null

      var _onDeck: AddCardsToDeckMutation.OnDeck? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response object without "__typename" fails here with this message, before any fragment
      // is picked.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Four type names map to the error fragment and "Deck" maps to the deck fragment. Any other
      // name, for example "Card", gives an AddCards that has only __typename and both fragments
      // null.
      when (__typename) {
        "Duplicate", "InvalidInput", "NotFound", "Unauthorized" -> {
          // The first loop has already consumed fields of this object, so rewind goes back to its
          // start and OnError can read "msg" from the beginning.
          reader.rewind()
          _onError = OnError.fromJson(reader, customScalarAdapters)
        }
        "Deck" -> {
          reader.rewind()
          _onDeck = OnDeck.fromJson(reader, customScalarAdapters)
        }
      }
      return AddCardsToDeckMutation.AddCards(
        __typename = __typename,
        onError = _onError,
        onDeck = _onDeck
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddCardsToDeckMutation.AddCards,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written into the same JSON object as "__typename", not under a nested
      // name, which mirrors how fromJson reads them.
      if (value.onError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onError)
      }
      if (value.onDeck != null) {
        OnDeck.toJson(writer, customScalarAdapters, value.onDeck)
      }
    }
  }

  public object OnError : Adapter<AddCardsToDeckMutation.OnError> {
    public val RESPONSE_NAMES: List<String> = listOf("msg")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddCardsToDeckMutation.OnError {
      var _msg: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // "msg" is nullable, so an absent or null message gives msg = null rather than a
          // missingField failure.
          0 -> _msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddCardsToDeckMutation.OnError(
        msg = _msg
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddCardsToDeckMutation.OnError,
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }

  public object OnDeck : Adapter<AddCardsToDeckMutation.OnDeck> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddCardsToDeckMutation.OnDeck {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // "id" is required. A deck object without it fails through missingField.
      return AddCardsToDeckMutation.OnDeck(
        id = _id ?: missingField(reader, "id")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddCardsToDeckMutation.OnDeck,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

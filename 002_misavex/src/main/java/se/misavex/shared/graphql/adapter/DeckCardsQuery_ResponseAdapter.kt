/*
 * Converts the JSON response of the deck-cards query to and from DeckCardsQuery model objects,
 * with one nested adapter per selection level. Data holds getDeck. GetDeck chooses the error
 * branch or the deck branch from __typename. The deck branch reads id and a cards object, whose
 * remaining fields go to the card item fragment adapter. Reading a branch means rewinding the
 * reader to the start of the current object, so the objects that host branches are read through
 * obj(true) wrappers.
 */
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
import se.misavex.shared.graphql.DeckCardsQuery
import se.misavex.shared.graphql.fragment.CardItemImpl_ResponseAdapter

object DeckCardsQuery_ResponseAdapter {
  object Data : Adapter<DeckCardsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getDeck")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeckCardsQuery.Data {
      var getDeck: DeckCardsQuery.GetDeck? = null
      // Fields are read until selectName returns anything other than 0. getDeck must have been
      // seen by then, or missingField ends the parse with an error.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the getDeck object so that GetDeck can call rewind and read it again
          // for each type branch.
          0 -> getDeck = GetDeck.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeckCardsQuery.Data(
        getDeck = getDeck ?: missingField(reader, "getDeck")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeckCardsQuery.Data
    ) {
      writer.name("getDeck")
      // Writing goes through the same buffered wrapper that fromJson uses for reading.
      GetDeck.obj(true).toJson(writer, customScalarAdapters, value.getDeck)
    }
  }

  object GetDeck : Adapter<DeckCardsQuery.GetDeck> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeckCardsQuery.GetDeck {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A branch cannot be picked without __typename, so its absence is an error here rather than
      // a null result.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var onError: DeckCardsQuery.OnError? = null
      // If __typename is one of the four error types, such as "NotFound", the object is read again
      // from its start as OnError and onDeck stays null. For "Deck" only onDeck is filled, and any
      // other type name leaves both null.
      if (possibleTypes("Duplicate",
              "InvalidInput", "NotFound", "Unauthorized").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers,
              null)) {
        // The loop above has already consumed the object while looking for __typename, so the
        // reader has to go back to the object's first field.
        reader.rewind()
        onError = OnError.fromJson(reader, customScalarAdapters)
      }
      var onDeck: DeckCardsQuery.OnDeck? = null
      if (possibleTypes("Deck").evaluate(
              customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers,
              null)) {
        reader.rewind()
        onDeck = OnDeck.fromJson(reader, customScalarAdapters)
      }
      return DeckCardsQuery.GetDeck(
        __typename = __typename,
        onError = onError,
        onDeck = onDeck
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeckCardsQuery.GetDeck
    ) {
      // The branch fields are written into the same JSON object after __typename, so the output is
      // flat rather than nested under the branch names.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onError)
      }
      if (value.onDeck != null) {
        OnDeck.toJson(writer, customScalarAdapters, value.onDeck)
      }
    }
  }

  object OnError : Adapter<DeckCardsQuery.OnError> {
    val RESPONSE_NAMES: List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeckCardsQuery.OnError {
      var msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg may be null or absent. Either way OnError is built with msg = null and no error is
          // raised.
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeckCardsQuery.OnError(
        msg = msg
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeckCardsQuery.OnError
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }

  object OnDeck : Adapter<DeckCardsQuery.OnDeck> {
    val RESPONSE_NAMES: List<String> = listOf("id", "cards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeckCardsQuery.OnDeck {
      var id: String? = null
      var cards: DeckCardsQuery.Cards? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // cards is buffered as well, because Cards rewinds it to hand the whole object to the
          // fragment adapter.
          1 -> cards = Cards.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and cards are required, and a missing one fails through missingField.
      return DeckCardsQuery.OnDeck(
        id = id ?: missingField(reader, "id"),
        cards = cards ?: missingField(reader, "cards")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeckCardsQuery.OnDeck
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("cards")
      Cards.obj(true).toJson(writer, customScalarAdapters, value.cards)
    }
  }

  object Cards : Adapter<DeckCardsQuery.Cards> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeckCardsQuery.Cards {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After __typename is read, the reader goes back so that the card item fragment adapter sees
      // every field of the same object.
      reader.rewind()
      val cardItem = CardItemImpl_ResponseAdapter.CardItem.fromJson(reader, customScalarAdapters)
      // A missing __typename is only reported here, after the fragment has already been parsed.
      return DeckCardsQuery.Cards(
        __typename = __typename ?: missingField(reader, "__typename"),
        cardItem = cardItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeckCardsQuery.Cards
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same JSON object, not in a nested one.
      CardItemImpl_ResponseAdapter.CardItem.toJson(writer, customScalarAdapters, value.cardItem)
    }
  }
}

/*
 * Decodes and encodes the JSON response of the remove-cards mutation, turning each nested object
 * into its result class. Data reads the single removeCards object. RemoveCards reads its
 * __typename first, then rewinds the same buffered object to fill either the error branch or the
 * deck branch. OnDeck hands its cards object to Cards, which rewinds again so the shared card
 * fragment adapter reads the whole object. Each toJson writes a field name before its value,
 * keeping the same nesting.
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
import se.misavex.shared.graphql.RemoveCardsFromDeckMutation
import se.misavex.shared.graphql.fragment.CardItemImpl_ResponseAdapter

/**
 * Groups one adapter per nested response level; each adapter is a singleton object that keeps no
 * state between calls.
 */
object RemoveCardsFromDeckMutation_ResponseAdapter {
    object Data : Adapter<RemoveCardsFromDeckMutation.Data> {
        /**
         * Names that selectName matches; a name's index in this list picks the branch taken in
         * fromJson.
         */
        val RESPONSE_NAMES = listOf("removeCards")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCardsFromDeckMutation.Data {
            var _removeCards: RemoveCardsFromDeckMutation.RemoveCards? = null
            while (true) {
                // Loops until selectName gives anything other than 0; by then removeCards must
                // have been read, or missingField throws.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so that RemoveCards can rewind and read
                    // it more than once.
                    0 -> _removeCards = RemoveCards.obj(true).fromJson(reader, customScalarAdapters)
                    else -> return RemoveCardsFromDeckMutation.Data(
                        removeCards = _removeCards ?: missingField(reader, "removeCards")
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RemoveCardsFromDeckMutation.Data,
        ) {
            writer.name("removeCards")
            RemoveCards.obj(true).toJson(writer, customScalarAdapters, value.removeCards)
        }
    }

    object RemoveCards : Adapter<RemoveCardsFromDeckMutation.RemoveCards> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCardsFromDeckMutation.RemoveCards {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response object without __typename fails here with an IllegalStateException,
            // because the branch choice below depends on it.
            check(__typename != null) {
                "__typename was not found"
            }
            var _onError: RemoveCardsFromDeckMutation.OnError? = null
            // The error branch applies only when __typename is one of these four names. For
            // example, NotFound fills onError and leaves onDeck null, since the two type lists
            // share no name.
            if (      possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(
                  customScalarAdapters.falseVariables,
                  __typename,
                  customScalarAdapters.deferredFragmentIdentifiers,
                  null
              )) {
              // Rewinds to the start of the buffered object, because the loop above has already
              // moved past its fields.
              reader.rewind()
              _onError = OnError.fromJson(reader, customScalarAdapters)
            }
            var _onDeck: RemoveCardsFromDeckMutation.OnDeck? = null
            // Deck selects the deck branch; a type found in neither list leaves both branches
            // null.
            if (      possibleTypes("Deck").evaluate(
                  customScalarAdapters.falseVariables,
                  __typename,
                  customScalarAdapters.deferredFragmentIdentifiers,
                  null
              )) {
              reader.rewind()
              _onDeck = OnDeck.fromJson(reader, customScalarAdapters)
            }
            return RemoveCardsFromDeckMutation.RemoveCards(
                __typename = __typename,
                onError = _onError,
                onDeck = _onDeck
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RemoveCardsFromDeckMutation.RemoveCards,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields go into the same object as __typename; a null branch writes nothing.
            value.onError?.let { OnError.toJson(writer, customScalarAdapters, it) }
            value.onDeck?.let { OnDeck.toJson(writer, customScalarAdapters, it) }
        }
    }

    object OnError : Adapter<RemoveCardsFromDeckMutation.OnError> {
        val RESPONSE_NAMES = listOf("msg")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCardsFromDeckMutation.OnError {
            var _msg: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // msg may be null or absent; either way OnError is built with a null msg
                    // instead of failing.
                    0 -> _msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return RemoveCardsFromDeckMutation.OnError(
                        msg = _msg
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RemoveCardsFromDeckMutation.OnError,
        ) {
            writer.name("msg")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
        }
    }

    object OnDeck : Adapter<RemoveCardsFromDeckMutation.OnDeck> {
        val RESPONSE_NAMES = listOf("cards", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCardsFromDeckMutation.OnDeck {
            var _cards: RemoveCardsFromDeckMutation.Cards? = null
            var _id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffered so that Cards can rewind. Both cards and id are required, and
                    // missingField throws at the end of the object if either was never read.
                    0 -> _cards = Cards.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return RemoveCardsFromDeckMutation.OnDeck(
                        cards = _cards ?: missingField(reader, "cards"),
                        id = _id ?: missingField(reader, "id")
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RemoveCardsFromDeckMutation.OnDeck,
        ) {
            writer.name("cards")
            Cards.obj(true).toJson(writer, customScalarAdapters, value.cards)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object Cards : Adapter<RemoveCardsFromDeckMutation.Cards> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCardsFromDeckMutation.Cards {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds so the card fragment adapter reads the whole object, including fields the
            // loop above skipped.
            reader.rewind()
            // Unlike RemoveCards, a missing __typename here is reported through missingField, and
            // only after the fragment has been read.
            val _cardItem = CardItemImpl_ResponseAdapter.CardItem.fromJson(reader, customScalarAdapters)
            return RemoveCardsFromDeckMutation.Cards(
                __typename = __typename ?: missingField(reader, "__typename"),
                cardItem = _cardItem
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RemoveCardsFromDeckMutation.Cards,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are added to the object that already holds __typename.
            CardItemImpl_ResponseAdapter.CardItem.toJson(writer, customScalarAdapters, value.cardItem)
        }
    }
}

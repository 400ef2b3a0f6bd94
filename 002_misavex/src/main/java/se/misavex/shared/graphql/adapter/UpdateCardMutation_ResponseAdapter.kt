/*
 * Converts the JSON response of the card-update mutation into UpdateCardMutation objects and back.
 * Data reads the single updateCard field through the UpdateCard adapter, which reads __typename
 * first. The adapter then rewinds the buffered object once for each matching branch: OnError
 * handles the four error type names and OnCard handles Card. OnCard rewinds again so the
 * CardDetail fragment adapter can read the same object. Writing emits __typename followed by the
 * fields of each non-null branch.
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
import se.misavex.shared.graphql.UpdateCardMutation
import se.misavex.shared.graphql.fragment.CardDetailImpl_ResponseAdapter

@Suppress("NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "LocalVariableName",
    "RedundantExplicitType",
    "RedundantVisibilityModifier",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
internal object UpdateCardMutation_ResponseAdapter {
    object Data : Adapter<UpdateCardMutation.Data> {

        val RESPONSE_NAMES: List<String> = listOf("updateCard")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCardMutation.Data {
            var _updateCard: UpdateCardMutation.UpdateCard? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole updateCard object in memory. The rewind calls in
                    // UpdateCard and OnCard depend on this, because an unbuffered reader could not
                    // return to the start of the object.
                    0 -> _updateCard = UpdateCard.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If no updateCard value was read, missingField raises an error instead of building
            // Data.
            return UpdateCardMutation.Data(
                updateCard = _updateCard ?: missingField(reader, "updateCard")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCardMutation.Data) {
            writer.name("updateCard")
            UpdateCard.obj(true).toJson(writer, customScalarAdapters, value.updateCard)
        }
    }

    object UpdateCard : Adapter<UpdateCardMutation.UpdateCard> {

        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCardMutation.UpdateCard {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename decides which branches get filled, so parsing fails with
            // IllegalStateException when it is absent.
            check(__typename != null) { "__typename was not found" }
            var _onError: UpdateCardMutation.OnError? = null
            // evaluate is true when __typename is one of these names. For example, "NotFound"
            // fills onError and leaves onCard null. A name that appears in neither list leaves
            // both branches null.
            if (possibleTypes(
                "Duplicate", "InvalidInput", "NotFound", "Unauthorized"
            ).evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // The loop above has already moved past the object's fields, so rewinding lets
                // OnError read them again from the start.
                reader.rewind()
                _onError = OnError.fromJson(reader, customScalarAdapters)
            }

            var _onCard: UpdateCardMutation.OnCard? = null
            if (possibleTypes(
                "Card"
            ).evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // Each branch rewinds on its own, so OnCard sees the full object whether or not
                // OnError ran first.
                reader.rewind()
                _onCard = OnCard.fromJson(reader, customScalarAdapters)
            }

            return UpdateCardMutation.UpdateCard(
                __typename,
                _onError,
                _onCard
            )
        }

        /**
         * Branch fields go into the same JSON object as __typename rather than under a nested key,
         * which matches how fromJson read them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCardMutation.UpdateCard) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onError != null) {
                OnError.toJson(writer, customScalarAdapters, value.onError)
            }
            if (value.onCard != null) {
                OnCard.toJson(writer, customScalarAdapters, value.onCard)
            }
        }
    }

    object OnError : Adapter<UpdateCardMutation.OnError> {

        val RESPONSE_NAMES: List<String> = listOf("msg")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCardMutation.OnError {
            var _msg: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // msg is nullable, so a missing or null msg gives an OnError with msg = null
                    // instead of an error.
                    0 -> _msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UpdateCardMutation.OnError(
                msg = _msg
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCardMutation.OnError) {
            writer.name("msg")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
        }
    }

    object OnCard : Adapter<UpdateCardMutation.OnCard> {

        val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCardMutation.OnCard {
            var __typename: String? = null
            var _id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinding lets the CardDetail fragment adapter read this same object from its start,
            // including the __typename and id just read.
            reader.rewind()
            val _cardDetail = CardDetailImpl_ResponseAdapter.CardDetail.fromJson(reader, customScalarAdapters)
            // __typename and id are required. If either is missing, missingField raises an error,
            // but only after the fragment has already been read.
            return UpdateCardMutation.OnCard(
                __typename = __typename ?: missingField(reader, "__typename"),
                id = _id ?: missingField(reader, "id"),
                cardDetail = _cardDetail
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCardMutation.OnCard) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // The fragment's fields are appended to the same object after __typename and id.
            CardDetailImpl_ResponseAdapter.CardDetail.toJson(writer, customScalarAdapters, value.cardDetail)
        }
    }
}

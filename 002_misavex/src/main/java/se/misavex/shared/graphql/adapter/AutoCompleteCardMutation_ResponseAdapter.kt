/*
 * Converts the JSON response of the autoCompleteCard mutation to and from its Kotlin model. Data
 * reads the autoCompleteCard field through a buffered AutoCompleteCard adapter. That adapter reads
 * __typename first and, when the type is Card, rewinds so CardDetailImpl_ResponseAdapter can read
 * the CardDetail fragment from the same object. Writing emits __typename followed by the fragment
 * fields in one JSON object.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import se.misavex.shared.graphql.AutoCompleteCardMutation
import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.shared.graphql.fragment.CardDetailImpl_ResponseAdapter

public object AutoCompleteCardMutation_ResponseAdapter {
    public object Data : Adapter<AutoCompleteCardMutation.Data> {
        public val RESPONSE_NAMES: List<String> = listOf("autoCompleteCard")
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AutoCompleteCardMutation.Data {
            var _autoCompleteCard: AutoCompleteCardMutation.AutoCompleteCard? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the object so that the rewind in AutoCompleteCard.fromJson
                    // can re-read it from its start.
                    0 -> _autoCompleteCard = AutoCompleteCard.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent autoCompleteCard key makes missingField throw.
            return AutoCompleteCardMutation.Data(
                autoCompleteCard = _autoCompleteCard ?: missingField(reader, "autoCompleteCard")
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AutoCompleteCardMutation.Data,
        ) {
            writer.name("autoCompleteCard")
            AutoCompleteCard.obj(true).toJson(writer, customScalarAdapters, value.autoCompleteCard)
        }
    }

    public object AutoCompleteCard : Adapter<AutoCompleteCardMutation.AutoCompleteCard> {
        public val RESPONSE_NAMES: List<String> = listOf("__typename")
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AutoCompleteCardMutation.AutoCompleteCard {
            var _typename: String? = null
            var _cardDetail: CardDetail? = null

            while (true) {
                // Only __typename is picked up in this pass. Other fields wait for the fragment
                // adapter after the rewind.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without __typename no type condition can be checked, so error() throws
            // IllegalStateException.
            val __typename = _typename ?: error("__typename was not found")
            // The fragment re-reads the object from the start when its type condition matches
            if (possibleTypes("Card").evaluate(customScalarAdapters.falseVariables, __typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                _cardDetail = CardDetailImpl_ResponseAdapter.CardDetail.fromJson(reader, customScalarAdapters)
            }

            return AutoCompleteCardMutation.AutoCompleteCard(
                __typename = __typename,
        cardDetail = _cardDetail)
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AutoCompleteCardMutation.AutoCompleteCard,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null cardDetail writes nothing after __typename, so the output object then holds
            // only that field.
            value.cardDetail?.let {
                CardDetailImpl_ResponseAdapter.CardDetail.toJson(writer, customScalarAdapters, it)
            }
        }
    }
}

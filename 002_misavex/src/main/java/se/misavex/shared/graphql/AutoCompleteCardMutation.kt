/*
 * Defines a GraphQL mutation that sends a word, with an optional translation and language, and
 * gets back a card described by the CardDetail fragment. The Apollo runtime asks this class for
 * its id, text and name, then calls serializeVariables to write the variables. It parses the reply
 * with the adapter from adapter() into Data.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.AutoCompleteCardMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.AutoCompleteCardMutation_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.shared.graphql.selections.AutoCompleteCardMutationSelections

/**
 * Optional.Absent leaves a variable out of the request entirely, while Optional.Present(null)
 * sends an explicit null, so the two defaults are not the same as passing null.
 */
data class AutoCompleteCardMutation(
    val word: String,
    val translation: Optional<String?> = Optional.Absent,
    val language: Optional<String?> = Optional.Absent,
) : Mutation<AutoCompleteCardMutation.Data> {
    override fun id() = OPERATION_ID

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean) {
        // Passes withDefaultValues through so the variables adapter decides how absent optional
        // variables are written.
        AutoCompleteCardMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = AutoCompleteCardMutation_ResponseAdapter.Data.obj()

    /**
     * Builds the selection tree rooted at the schema's Mutation type, which Apollo uses to walk
     * the response by field.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = se.misavex.shared.graphql.type.Mutation.type
    ).selections(AutoCompleteCardMutationSelections.__root).build()

    val ignoreErrors: Boolean = false

    data class Data(
        val autoCompleteCard: AutoCompleteCard,
    ) : Mutation.Data

    /**
     * cardDetail is nullable because the fragment in the document applies only on Card.
     */
    data class AutoCompleteCard(
        val __typename: String,
        val cardDetail: CardDetail?,
    )

    companion object {
        const val OPERATION_ID: String = "25dcf1e4ee9cb914a7cda5ed80ba55fa4166eceb6cab99c4102865e43188a61d"

        const val OPERATION_NAME: String = "autoCompleteCard"

        /**
         * ${'$'} puts a literal dollar sign in the string, which the GraphQL variable syntax
         * needs, since a bare $ would start Kotlin string interpolation.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation autoCompleteCard(${'$'}word: String!, ${'$'}translation: String, ${'$'}language: String) { autoCompleteCard(word: ${'$'}word, translation: ${'$'}translation, language: ${'$'}language) { __typename ...CardDetail } }  fragment CardDetail on Card { id word transliteration translation language ipa article plural conjugation declension gender type notes __typename }"
    }
}

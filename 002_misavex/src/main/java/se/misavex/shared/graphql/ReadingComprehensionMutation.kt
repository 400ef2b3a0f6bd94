/*
 * Defines an Apollo Kotlin GraphQL mutation that requests a reading comprehension exercise, with
 * optional deck ids and language and required difficulty and word count. Apollo writes the
 * constructor values through the variables adapter. It parses the reply through the response
 * adapter into Data, whose readingComprehension field is a union. Its __typename decides whether
 * onError or onReadingComprehensionExercise is filled.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import se.misavex.shared.graphql.adapter.ReadingComprehensionMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.ReadingComprehensionMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.ReadingComprehensionMutationSelections

/**
 * deckIds and language use Optional so Absent leaves the variable out entirely, unlike
 * Present(null), which sends an explicit null. difficulty and wordCount are Int! in the document,
 * so they are always written.
 */
data class ReadingComprehensionMutation(
    val deckIds: Optional<List<String>?> = Optional.Absent,
    val language: Optional<String?> = Optional.Absent,
    val difficulty: Int,
    val wordCount: Int,
) : Mutation<ReadingComprehensionMutation.Data> {
    val ignoreErrors: Boolean = false

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The selection set built here must describe the same fields as OPERATION_DOCUMENT, or parsed
     * data and the sent query will disagree.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = se.misavex.shared.graphql.type.Mutation.type
    ).selections(ReadingComprehensionMutationSelections.__root).build()

    override fun adapter(): Adapter<Data> = ReadingComprehensionMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = ReadingComprehensionMutation_VariablesAdapter.serializeVariables(writer, this,
            customScalarAdapters, withDefaultValues)

    data class Data(
        val readingComprehension: ReadingComprehension,
    ) : Mutation.Data

    /**
     * onError is filled only when __typename is Error, and onReadingComprehensionExercise only
     * when it is ReadingComprehensionExercise; the other type condition stays null.
     */
    data class ReadingComprehension(
        val __typename: String,
        val onError: OnError?,
        val onReadingComprehensionExercise: OnReadingComprehensionExercise?,
    )

    data class OnError(
        val msg: String?,
    )

    data class OnReadingComprehensionExercise(
        val text: String,
        val questions: List<Question>,
        val additionalWords: List<String>,
    )

    data class Question(
        val question: String,
        val correctAnswer: String,
        val wrongAnswers: List<String>,
    )

    companion object {
        const val OPERATION_ID: String =
                "99a3aebc1e6878ee368009ae8dc1e7c02b7352c14e3ed80acffb047956b7d2fc"

        /**
         * ${'$'} yields a literal dollar sign, so GraphQL variables such as $deckIds are not read
         * as Kotlin string templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation readingComprehension(${'$'}deckIds: [UUID!], ${'$'}language: String, ${'$'}difficulty: Int!, ${'$'}wordCount: Int!) { readingComprehension(deckIds: ${'$'}deckIds, language: ${'$'}language, difficulty: ${'$'}difficulty, wordCount: ${'$'}wordCount) { __typename ... on Error { msg } ... on ReadingComprehensionExercise { text questions { question correctAnswer wrongAnswers } additionalWords } } }"

        const val OPERATION_NAME: String = "readingComprehension"
    }
}

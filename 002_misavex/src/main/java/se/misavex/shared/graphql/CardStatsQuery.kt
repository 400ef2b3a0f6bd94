/*
 * Defines a typed GraphQL query that fetches one card's level, last attempt time and attempt count
 * by card id. Callers build it with the id. serializeVariables writes that id as the query
 * variable through the variables adapter. The response is parsed into the nested Data classes by
 * the response adapter from adapter(). rootField() describes the same selection set against the
 * schema's Query type.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import kotlinx.datetime.LocalDateTime

import se.misavex.shared.graphql.adapter.CardStatsQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.CardStatsQuery_VariablesAdapter
import se.misavex.shared.graphql.selections.CardStatsQuerySelections

data class CardStatsQuery(
        val id: String
) : Query<CardStatsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Delegates to the variables adapter, which writes the `id` property as the `$id` variable.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        CardStatsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = CardStatsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = se.misavex.shared.graphql.type.Query.type
    )
            .selections(CardStatsQuerySelections.__root)
            .build()

    val ignoreErrors: Boolean
            get() = false

    data class Data(
            val getCard: GetCard
    ) : Query.Data

    /**
     * onCard holds the fields of the `... on Card` fragment, so it is nullable for getCard results
     * of any other type.
     */
    data class GetCard(
            val __typename: kotlin.String,
            val onCard: OnCard?
    )

    data class OnCard(
            val level: Level,
            val lastAttempt: LastAttempt,
            val attemptCount: AttemptCount,
            val id: kotlin.String
    )

    /**
     * Level, LastAttempt and AttemptCount each carry a `__typename` plus one nullable fragment;
     * the value is present only when the object matches that fragment's type.
     */
    data class Level(
            val __typename: kotlin.String,
            val onReturnInteger: OnReturnInteger?
    )

    data class OnReturnInteger(
            val value: kotlin.Int
    )

    data class LastAttempt(
            val __typename: kotlin.String,
            val onReturnLocalDateTime: OnReturnLocalDateTime?
    )

    data class OnReturnLocalDateTime(
            val `value`: LocalDateTime
    )

    data class AttemptCount(
            val __typename: kotlin.String,
            val onReturnInteger: OnReturnInteger1?
    )

    /**
     * Same shape as OnReturnInteger, but a separate class for the attemptCount selection path.
     */
    data class OnReturnInteger1(
            val value: kotlin.Int
    )

    companion object {
        const val OPERATION_ID: String =
                "ca13bfc706dace5d75e6cdddaf7756b7acc6c2be8334ba94f35ab5b942673dd2"

        const val OPERATION_NAME: String = "CardStats"

        /**
         * `${'$'}` yields a literal dollar sign, so the document declares `$id` as a non-null
         * UUID.
         */
        val OPERATION_DOCUMENT: String
            get() = "query CardStats(${'$'}id: UUID!) { getCard(id: ${'$'}id) { __typename ... on Card { level { __typename ... on ReturnInteger { value } } lastAttempt { __typename ... on ReturnLocalDateTime { value } } attemptCount { __typename ... on ReturnInteger { value } } id } } }"
    }
}

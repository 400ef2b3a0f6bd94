/*
 * Defines the UserDecks GraphQL query for Apollo Kotlin, which fetches the current user's decks,
 * optionally paged and filtered by sort order, title and tags. The runtime sends
 * OPERATION_DOCUMENT or OPERATION_ID, writes the constructor arguments through the variables
 * adapter, and parses the reply through the response adapter into the nested Data classes. Each
 * union result carries __typename plus nullable on* branches, and callers inspect those branches
 * to tell a deck list from NotFound or Error.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.UserDecksQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.UserDecksQuery_VariablesAdapter
import se.misavex.shared.graphql.selections.UserDecksQuerySelections
import se.misavex.shared.graphql.type.DeckSortingInput

/**
 * Every argument defaults to Optional.Absent, which leaves the variable out of the request, unlike
 * Optional.Present(null), which sends an explicit null.
 */
data class UserDecksQuery(
    val afterId: Optional<String?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent,
    val sortBy: Optional<DeckSortingInput?> = Optional.Absent,
    val title: Optional<String?> = Optional.Absent,
    val tags: Optional<kotlin.collections.List<String>?> = Optional.Absent,
) : Query<UserDecksQuery.Data> {
    val ignoreErrors: Boolean = false

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        UserDecksQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = UserDecksQuery_ResponseAdapter.Data.obj()

    /**
     * Root of the selection tree, typed as the schema's Query type and named data to match the
     * response's top-level object.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = se.misavex.shared.graphql.type.Query.type
    ).selections(UserDecksQuerySelections.__root).build()

    data class Data(
        val getUser: GetUser,
    ) : Query.Data

    data class GetUser(
        val __typename: String,
        val onUser: OnUser?,
        val onError: OnError?,
    )

    data class OnUser(
        val userDecks: UserDecks,
        val id: String,
    )

    data class UserDecks(
        val __typename: String,
        val onDeckList: OnDeckList?,
        val onNotFound: OnNotFound?,
    )

    data class OnDeckList(
        val list: kotlin.collections.List<List>,
        val hasNext: Boolean,
    )

    data class List(
        val id: String,
        val title: String,
        val description: String?,
        val progress: Progress,
        val cardCount: CardCount,
        val __typename: String,
    )

    /**
     * progress and cardCount only carry a number when the server returns a ReturnInteger;
     * otherwise onReturnInteger is null and only __typename says what came back.
     */
    data class Progress(
        val __typename: String,
        val onReturnInteger: OnReturnInteger?,
    )

    data class OnReturnInteger(
        val value: Int,
    )

    data class CardCount(
        val __typename: String,
        val onReturnInteger: OnReturnInteger1?,
    )

    /**
     * Same shape as OnReturnInteger, but a separate class because it belongs to the cardCount
     * selection rather than progress.
     */
    data class OnReturnInteger1(
        val value: Int,
    )

    data class OnNotFound(
        val msg: String?,
    )

    data class OnError(
        val msg: String?,
    )

    companion object {
        /**
         * Returned by id() and paired with this exact document text.
         */
        const val OPERATION_ID: String = "a82c76f7a09288c293075eb1e41534f48fb62fb93cc9e37f5b0bdd50777bcc3c"

        const val OPERATION_NAME: String = "UserDecks"

        /**
         * Each ${'$'} yields a literal dollar sign, so the variable references reach the server as
         * $afterId, $limit and so on.
         */
        val OPERATION_DOCUMENT: String
            get() = "query UserDecks(${'$'}afterId: UUID, ${'$'}limit: Int, ${'$'}sortBy: DeckSortingInput, ${'$'}title: String, ${'$'}tags: [String!]) { getUser { __typename ... on User { userDecks(afterId: ${'$'}afterId, limit: ${'$'}limit, sortBy: ${'$'}sortBy, title: ${'$'}title, tags: ${'$'}tags) { __typename ... on DeckList { list { id title description progress { __typename ... on ReturnInteger { value } } cardCount { __typename ... on ReturnInteger { value } } __typename } hasNext } ... on NotFound { msg } } id } ... on Error { msg } } }"
    }

}

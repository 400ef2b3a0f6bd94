/*
 * Describes the UserCards GraphQL operation for an Apollo client, which fetches the current user's
 * cards with optional paging, sorting, search and language variables. The constructor holds the
 * variables, serializeVariables passes them to the generated variables adapter, and adapter()
 * parses the response into the nested Data classes. rootField links the response shape to the
 * generated selections. The card payload is kept as the CardItem fragment, which holds either a
 * not-found message or a card list with a hasNext flag.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.UserCardsQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.UserCardsQuery_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardItem
import se.misavex.shared.graphql.selections.UserCardsQuerySelections
import se.misavex.shared.graphql.type.CardSortingInput

/**
 * Each variable defaults to Optional.Absent and is then left out of the request, while
 * Optional.Present(null) sends an explicit null.
 */
data class UserCardsQuery(
    val afterId: Optional<String?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent,
    val sortBy: Optional<CardSortingInput?> = Optional.Absent,
    val search: Optional<String?> = Optional.Absent,
    val language: Optional<String?> = Optional.Absent,
) : Query<UserCardsQuery.Data> {
  val ignoreErrors: Boolean = false

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Suppress("UNCHECKED_CAST")
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = UserCardsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withDefaultValues)

  override fun adapter(): Adapter<Data> = UserCardsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Query.type
  )
  .selections(UserCardsQuerySelections.__root)
  .build()

  data class Data(
    val getUser: GetUser,
  ) : Query.Data

  /**
   * onUser is null whenever getUser resolves to a type other than User, because its fields come
   * only from the "... on User" inline fragment.
   */
  data class GetUser(
    val __typename: String,
    val onUser: OnUser?,
  )

  data class OnUser(
    val userCards: UserCards,
    val id: String,
  )

  data class UserCards(
    val __typename: String,
    val cardItem: CardItem,
  )

  companion object {
    const val OPERATION_ID: String =
        "2a863d34d12d5d367339842df16c8394c7989e962893a2d1180f70de1b944dc5"

    const val OPERATION_NAME: String = "UserCards"

    /**
     * Each dollar sign is written as ${'$'} so that Kotlin emits a literal $ instead of a
     * template, and the CardItem fragment is appended so the document is complete on its own.
     */
    val OPERATION_DOCUMENT: String
      get() =
      """query UserCards(${'$'}afterId: UUID, ${'$'}limit: Int, ${'$'}sortBy: CardSortingInput, ${'$'}search: String, ${'$'}language: String) { getUser { __typename ... on User { userCards(limit: ${'$'}limit, afterId: ${'$'}afterId, sortBy: ${'$'}sortBy, search: ${'$'}search, language: ${'$'}language) { __typename ...CardItem } id } } }  fragment CardItem on CardListOrFetchingError { __typename ... on NotFound { msg } ... on CardList { list { id word translation language transliteration article __typename } hasNext } }"""
  }
}

/*
 * Describes the MarketplaceDecks GraphQL query for Apollo: a paged, filterable deck list. The
 * query's Optional fields are its variables, written out through the variables adapter. Responses
 * are parsed by the response adapter into the nested Data classes, which mirror the selection set
 * in OPERATION_DOCUMENT. GetDecks is a union result: it fills onDeckList or onNotFound according
 * to its __typename.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import se.misavex.shared.graphql.adapter.MarketplaceDecksQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.MarketplaceDecksQuery_VariablesAdapter
import se.misavex.shared.graphql.selections.MarketplaceDecksQuerySelections
import se.misavex.shared.graphql.type.DeckSortingInput

/**
 * Optional.Absent marks a variable as unset, while Optional.Present(null) carries an explicit
 * null. afterId is a String here, though the document types it as UUID.
 */
data class MarketplaceDecksQuery(
    val afterId: Optional<String?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent,
    val sortBy: Optional<DeckSortingInput?> = Optional.Absent,
    val title: Optional<String?> = Optional.Absent,
    val tags: Optional<kotlin.collections.List<String>?> = Optional.Absent,
    val user: Optional<String?> = Optional.Absent,
) : Query<MarketplaceDecksQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // All variable writing is delegated, and the withDefaultValues flag is passed through
    // unchanged.
    MarketplaceDecksQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = MarketplaceDecksQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the selection tree under the root name "data" on the schema's Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = se.misavex.shared.graphql.type.Query.type
  ).selections(MarketplaceDecksQuerySelections.__root).build()

  val ignoreErrors: Boolean = false

  public data class Data(
    public val getDecks: GetDecks,
  ) : Query.Data

  public data class GetDecks(
    public val __typename: String,
    public val onDeckList: OnDeckList?,
    public val onNotFound: OnNotFound?,
  )

  public data class OnDeckList(
    public val list: kotlin.collections.List<List>,
    public val hasNext: Boolean,
  )

  /**
   * Inside this class the name List shadows kotlin.collections.List, so real lists are written
   * fully qualified.
   */
  public data class List(
    public val id: String,
    public val title: String,
    public val description: String?,
    public val cardCount: CardCount,
    public val __typename: String,
  )

  public data class CardCount(
    public val __typename: String,
    public val onReturnInteger: OnReturnInteger?,
  )

  public data class OnReturnInteger(
    public val value: Int,
  )

  public data class OnNotFound(
    public val msg: String?,
  )

  public companion object {
    /**
     * Returned by id() and must stay paired with the exact document text below.
     */
    public const val OPERATION_ID: String =
        "fa4bb3220c6a8781e1397a8930b50c7e0bec04f2b0f6c10652cfe5b6bac13503"

    public val OPERATION_DOCUMENT: String
      get() = "query MarketplaceDecks(${'$'}afterId: UUID, ${'$'}limit: Int, ${'$'}sortBy: DeckSortingInput, ${'$'}title: String, ${'$'}tags: [String!], ${'$'}user: String) { getDecks(limit: ${'$'}limit, afterId: ${'$'}afterId, title: ${'$'}title, sortBy: ${'$'}sortBy, tags: ${'$'}tags, user: ${'$'}user) { __typename ... on DeckList { list { id title description cardCount { __typename ... on ReturnInteger { value } } __typename } hasNext } ... on NotFound { msg } } }"

    public const val OPERATION_NAME: String = "MarketplaceDecks"
  }
}

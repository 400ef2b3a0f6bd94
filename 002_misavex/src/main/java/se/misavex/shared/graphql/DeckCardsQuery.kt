/*
 * Defines a GraphQL query that fetches one deck by id and a page of its cards, with an optional
 * cursor, page size and sort order. Apollo sends the variables through
 * DeckCardsQuery_VariablesAdapter and parses the reply with DeckCardsQuery_ResponseAdapter into
 * Data. Data's getDeck field is either an error or a deck, and the deck's cards come through the
 * CardItem fragment.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.DeckCardsQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.DeckCardsQuery_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardItem
import se.misavex.shared.graphql.selections.DeckCardsQuerySelections
import se.misavex.shared.graphql.type.CardSortingInput

/**
 * A field left as Optional.Absent is left out of the request. Optional.Present(null) sends an
 * explicit null.
 */
data class DeckCardsQuery(
  val id: String,
  val afterId: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val sortBy: Optional<CardSortingInput?> = Optional.Absent,
) : Query<DeckCardsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit = DeckCardsQuery_VariablesAdapter.serializeVariables(writer,
      this, customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = DeckCardsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = se.misavex.shared.graphql.type.Query.type
  ).selections(DeckCardsQuerySelections.__root).build()

  val ignoreErrors: Boolean = false

  data class Data(
    val getDeck: GetDeck,
  ) : Query.Data

  /**
   * The inline fragments fill onError only when __typename is Error and onDeck only when it is
   * Deck, so for any other type both stay null.
   */
  data class GetDeck(
    val __typename: String,
    val onError: OnError?,
    val onDeck: OnDeck?,
  )

  data class OnError(
    val msg: String?,
  )

  data class OnDeck(
    val id: String,
    val cards: Cards,
  )

  /**
   * The CardItem fragment yields either a NotFound message or a CardList whose hasNext flag says
   * whether another page can be fetched.
   */
  data class Cards(
    val __typename: String,
    val cardItem: CardItem,
  )

  companion object {
    /**
     * Returned by id(), so it must stay paired with the exact text of OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "344166ede5e2ebef3d9112e339b52b5b8b80ebb5ddb375765ccb5a9fb3050258"

    /**
     * The CardItem fragment definition is appended after the query, because the server needs it to
     * resolve the spread.
     */
    val OPERATION_DOCUMENT: String
      get() =
            "query DeckCards(\$id: UUID!, \$afterId: UUID, \$limit: Int, \$sortBy: CardSortingInput) { getDeck(id: \$id) { __typename ... on Error { msg } ... on Deck { id cards(afterId: \$afterId, limit: \$limit, sortBy: \$sortBy) { __typename ...CardItem } } } }  fragment CardItem on CardListOrFetchingError { __typename ... on NotFound { msg } ... on CardList { list { id word translation language transliteration article __typename } hasNext } }"

    const val OPERATION_NAME: String = "DeckCards"
  }
}

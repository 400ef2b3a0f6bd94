/*
 * Defines a GraphQL query that fetches one page of a deck's cards by deck id, with optional
 * afterId and limit variables. Variables go to JSON through DeckCardDetailsQuery_VariablesAdapter,
 * and the response is read by DeckCardDetailsQuery_ResponseAdapter into the nested Data classes.
 * Those classes mirror the shape of OPERATION_DOCUMENT.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import se.misavex.shared.graphql.adapter.DeckCardDetailsQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.DeckCardDetailsQuery_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.shared.graphql.selections.DeckCardDetailsQuerySelections

/**
 * afterId and limit default to Optional.Absent, which leaves the variable out of the request,
 * while Optional.Present(null) sends an explicit null.
 */
data class DeckCardDetailsQuery(
  val id: String,
  val afterId: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
) : Query<DeckCardDetailsQuery.Data> {
  val ignoreErrors: Boolean = false

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    DeckCardDetailsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DeckCardDetailsQuery_ResponseAdapter.Data.obj()

  /**
   * The selection tree starts at the schema's Query type and follows the same fields as
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", se.misavex.shared.graphql.type.Query.type)
    .selections(DeckCardDetailsQuerySelections.__root)
    .build()

  data class Data(
    val getDeck: GetDeck,
  ) : Query.Data

  /**
   * onDeck is null whenever __typename is not Deck, since it comes from an inline fragment.
   */
  data class GetDeck(
    val __typename: String,
    val onDeck: OnDeck?,
  )

  data class OnDeck(
    val cards: Cards,
    val id: String,
  )

  /**
   * onCardList is null unless the returned type is CardList.
   */
  data class Cards(
    val __typename: String,
    val onCardList: OnCardList?,
  )

  data class OnCardList(
    val list: kotlin.collections.List<List>,
    val hasNext: Boolean,
  )

  /**
   * cardDetail holds the CardDetail fragment fields read from the same list item.
   */
  data class List(
    val __typename: String,
    val id: String,
    val cardDetail: CardDetail,
  )

  companion object {
    const val OPERATION_ID: String =
        "69c9bb03d72f005b3e6f672b1a7239db5f6d6bacb5ad90f8e7bbe9f9ce1ab233"

    /**
     * ${'$'} produces a literal dollar sign for the GraphQL variable names.
     */
    val OPERATION_DOCUMENT: String
      get() = "query DeckCardDetails(${'$'}id: UUID!, ${'$'}afterId: UUID, ${'$'}limit: Int) { getDeck(id: ${'$'}id) { __typename ... on Deck { cards(afterId: ${'$'}afterId, limit: ${'$'}limit) { __typename ... on CardList { list { __typename ...CardDetail id } hasNext } } id } } }  fragment CardDetail on Card { id word transliteration translation language ipa article plural conjugation declension gender type notes __typename }"

    const val OPERATION_NAME: String = "DeckCardDetails"
  }
}

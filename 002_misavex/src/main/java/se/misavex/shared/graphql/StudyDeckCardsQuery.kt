/*
 * Defines a GraphQL query that loads the cards of one deck, given the deck id and optional afterId
 * and limit arguments. The query class sends its variables through the variables adapter, hands
 * Apollo the fixed document together with its hash id, and parses replies into the nested data
 * classes. Each nullable on* field stands for an inline fragment in the document, such as "... on
 * Deck" or "... on CardList".
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import kotlinx.datetime.LocalDateTime

import se.misavex.shared.graphql.adapter.StudyDeckCardsQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.StudyDeckCardsQuery_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.shared.graphql.selections.StudyDeckCardsQuerySelections

data class StudyDeckCardsQuery(
  val id: String,
  val afterId: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
) : Query<StudyDeckCardsQuery.Data> {
  val ignoreErrors: Boolean = false

  /**
   * Apollo uses this hash as the operation's id, for example when persisted queries are enabled.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    StudyDeckCardsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = StudyDeckCardsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the same selection tree as the document so Apollo can walk a response, for example
   * for its normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = se.misavex.shared.graphql.type.Query.type
  ).selections(StudyDeckCardsQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "f463f0735ff5524faef84ded20d5e09cb04b7943a7f1cec10e9ab9af83b1cc4e"

    val OPERATION_DOCUMENT: String
      get() = "query StudyDeckCards(${'$'}id: UUID!, ${'$'}afterId: UUID, ${'$'}limit: Int) { getDeck(id: ${'$'}id) { __typename ... on Deck { cards(afterId: ${'$'}afterId, limit: ${'$'}limit) { __typename ... on CardList { list { __typename ...CardDetail level { __typename ... on ReturnInteger { value } } lastAttempt { __typename ... on ReturnLocalDateTime { value } } id } hasNext } } id } } }  fragment CardDetail on Card { id word transliteration translation language ipa article plural conjugation declension gender type notes __typename }"

    const val OPERATION_NAME: String = "StudyDeckCards"
  }

  data class Data(
    val getDeck: GetDeck,
  ) : Query.Data

  data class GetDeck(
    val __typename: String,
    val onDeck: OnDeck?,
  )

  data class OnDeck(
    val cards: Cards,
    val id: String,
  )

  data class Cards(
    val __typename: String,
    val onCardList: OnCardList?,
  )

  /**
   * The type must be written as kotlin.collections.List because the nested class List hides the
   * standard name inside this class.
   */
  data class OnCardList(
    val list: kotlin.collections.List<List>,
    val hasNext: Boolean,
  )

  /**
   * cardDetail holds the fields spread in by the CardDetail fragment, next to the level and
   * lastAttempt wrappers.
   */
  data class List(
    val __typename: String,
    val level: Level,
    val lastAttempt: LastAttempt,
    val id: String,
    val cardDetail: CardDetail,
  )

  data class Level(
    val __typename: String,
    val onReturnInteger: OnReturnInteger?,
  )

  data class OnReturnInteger(
    val `value`: Int,
  )

  data class LastAttempt(
    val __typename: String,
    val onReturnLocalDateTime: OnReturnLocalDateTime?,
  )

  /**
   * LocalDateTime is a custom scalar, so it needs a matching adapter in the CustomScalarAdapters
   * passed in.
   */
  data class OnReturnLocalDateTime(
    val `value`: LocalDateTime,
  )
}

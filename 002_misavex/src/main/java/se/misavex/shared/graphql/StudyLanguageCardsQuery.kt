/*
 * Defines a GraphQL query that fetches one page of the current user's study cards for a given
 * language. Apollo writes afterId, limit and language through the variables adapter, sends the
 * document text under the operation name, and parses the reply with the response adapter into the
 * nested Data tree below. That tree mirrors the selection set, so each inline fragment becomes a
 * nullable On… field. Callers page forward by passing a later page's afterId and checking hasNext.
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

import se.misavex.shared.graphql.adapter.StudyLanguageCardsQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.StudyLanguageCardsQuery_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.shared.graphql.selections.StudyLanguageCardsQuerySelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "FunctionName")
/**
 * afterId and limit default to Optional.Absent, so they are left out of the variables unless set;
 * language is required, matching String! in the document.
 */
public data class StudyLanguageCardsQuery(
  public val afterId: Optional<String?> = Optional.Absent,
  public val limit: Optional<Int?> = Optional.Absent,
  public val language: String,
) : Query<StudyLanguageCardsQuery.Data> {
  /**
   * Callers can read this, but only code inside this class can assign it.
   */
  public var ignoreErrors: Boolean = false
    private set

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = StudyLanguageCardsQuery_VariablesAdapter.serializeVariables(writer,
      this,
      customScalarAdapters,
      withDefaultValues)

  /**
   * Parses the whole response object, including the CardDetail fragment fields, into Data.
   */
  public override fun adapter(): Adapter<StudyLanguageCardsQuery.Data> =
      StudyLanguageCardsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Query.type
  ).selections(selections = StudyLanguageCardsQuerySelections.__root).build()

  public data class Data(
    public val getUser: GetUser,
  ) : Query.Data

  /**
   * onUser is null when __typename names a type other than User, because only the User fragment is
   * selected.
   */
  public data class GetUser(
    public val __typename: String,
    public val onUser: OnUser?,
  )

  public data class OnUser(
    public val userCards: UserCards,
    public val id: String,
  )

  public data class UserCards(
    public val __typename: String,
    public val onCardList: OnCardList?,
  )

  /**
   * Written as kotlin.collections.List because the nested List class below shadows the standard
   * name inside this query.
   */
  public data class OnCardList(
    public val list: kotlin.collections.List<List>,
    public val hasNext: Boolean,
  )

  public data class List(
    public val __typename: String,
    public val level: Level,
    public val lastAttempt: LastAttempt,
    public val id: String,
    public val cardDetail: CardDetail,
  )

  /**
   * onReturnInteger is null unless the level resolves to ReturnInteger; LastAttempt follows the
   * same rule for ReturnLocalDateTime.
   */
  public data class Level(
    public val __typename: String,
    public val onReturnInteger: OnReturnInteger?,
  )

  public data class OnReturnInteger(
    public val `value`: Int,
  )

  public data class LastAttempt(
    public val __typename: String,
    public val onReturnLocalDateTime: OnReturnLocalDateTime?,
  )

  public data class OnReturnLocalDateTime(
    public val `value`: LocalDateTime,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "6a90b83b38e2ae3e15efec617b732cecfc1d3b47be02778eaa238e269fbc9847"

    /**
     * ${'$'} yields a literal dollar sign for the variable names. The CardDetail fragment is
     * appended so that ...CardDetail resolves.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query StudyLanguageCards(${'$'}afterId: UUID, ${'$'}limit: Int, ${'$'}language: String!) { getUser { __typename ... on User { userCards(limit: ${'$'}limit, afterId: ${'$'}afterId, language: ${'$'}language) { __typename ... on CardList { list { __typename ...CardDetail level { __typename ... on ReturnInteger { value } } lastAttempt { __typename ... on ReturnLocalDateTime { value } } id } hasNext } } id } } }  fragment CardDetail on Card { id word transliteration translation language ipa article plural conjugation declension gender type notes __typename }"

    public const val OPERATION_NAME: String = "StudyLanguageCards"
  }
}

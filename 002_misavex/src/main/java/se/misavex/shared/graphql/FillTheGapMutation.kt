/*
 * Describes a GraphQL mutation, run through Apollo Kotlin, that asks the server for `count`
 * fill-the-gap questions, optionally limited to decks and a language, and models the typed reply.
 * The mutation hands variable writing to a variables adapter and response parsing to a response
 * adapter that builds Data. Per the query text, the result is filled as onError when its type is
 * Error, or as onFillTheGapQuestionList when it is FillTheGapQuestionList.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.FillTheGapMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.FillTheGapMutation_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.shared.graphql.selections.FillTheGapMutationSelections

/**
 * Optional.Absent leaves a variable out of the request, while Optional.Present(null) sends an
 * explicit null; count is required because the query declares it as Int!.
 */
data class FillTheGapMutation(
    val deckIds: Optional<kotlin.collections.List<String>?> = Optional.Absent,
    val language: Optional<String?> = Optional.Absent,
    val count: Int,
) : Mutation<FillTheGapMutation.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
      FillTheGapMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = FillTheGapMutation_ResponseAdapter.Data.obj()

    /**
     * Builds the selection tree for the response, rooted at the schema's Mutation type under the
     * field name "data".
     */
    override fun rootField(): CompiledField  = CompiledField.Builder(
      name = "data",
      type = se.misavex.shared.graphql.type.Mutation.type
    ).selections(FillTheGapMutationSelections.__root)
      .build()

    val ignoreErrors: Boolean = false
    data class Data(
    val fillTheGap: FillTheGap
  ): Mutation.Data

  data class FillTheGap(
    val __typename: String,
    val onError: OnError?,
    val onFillTheGapQuestionList: OnFillTheGapQuestionList?,
  )

  data class OnError(
    val msg: String?,
  )

  data class OnFillTheGapQuestionList(
    val list: kotlin.collections.List<List>,
  )

  /**
   * This class is named List, so every Kotlin list in these types is written as
   * kotlin.collections.List.
   */
  data class List(
    val sentence: String,
    val word: String,
    val wrongAnswers: kotlin.collections.List<String>,
    val card: Card,
  )

  data class Card(
    val __typename: String,
    val id: String,
    val cardDetail: CardDetail,
  )
  companion object {
    const val OPERATION_NAME: String = "fillTheGap"
    const val OPERATION_ID: String = "52514b894e8ca007f248d5255609530e97281d61857db203ebb6479886d237d9"
    /**
     * Each dollar sign is escaped so Kotlin does not interpolate it, and the CardDetail fragment
     * is appended so that one document carries the whole query.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation fillTheGap(\$deckIds: [UUID!], \$language: String, \$count: Int!) { fillTheGap(deckIds: \$deckIds, language: \$language, count: \$count) { __typename ... on Error { msg } ... on FillTheGapQuestionList { list { sentence word wrongAnswers card { __typename ...CardDetail id } } } } }  fragment CardDetail on Card { id word transliteration translation language ipa article plural conjugation declension gender type notes __typename }"
  }
}

/*
 * Describes the createCards GraphQL mutation for the Apollo client. Its only variable is the list
 * of new cards. The companion object supplies the operation id, name and query text, while
 * separate adapter objects serialize the variables and parse the response. The single result field
 * carries a __typename, and onError and onCardList mirror the Error and CardList fragments of the
 * query, so callers check which one is non-null.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.CreateCardsMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.CreateCardsMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.CreateCardsMutationSelections
import se.misavex.shared.graphql.type.NewCardModelInput

public data class CreateCardsMutation(
  public val cards: kotlin.collections.List<NewCardModelInput>,
) : Mutation<CreateCardsMutation.Data> {
  public val ignoreErrors: Boolean = false

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes the cards list through the variables adapter and passes withDefaultValues through
   * unchanged.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    CreateCardsMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = CreateCardsMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field on the Mutation type from the precomputed selections, so Apollo
   * knows which response fields this operation reads.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Mutation.type
  ).selections(CreateCardsMutationSelections.__root).build()

  public data class Data(
    public val createCards: CreateCards,
  ) : Mutation.Data

  /**
   * __typename tells which fragment of the result type matched, and the two nullable fields hold
   * that fragment's data.
   */
  public data class CreateCards(
    public val __typename: String,
    public val onError: OnError?,
    public val onCardList: OnCardList?,
  )

  public data class OnError(
    public val msg: String?,
  )

  public data class OnCardList(
    public val list: kotlin.collections.List<List>,
  )

  /**
   * Because this class is named List, it shadows kotlin.collections.List inside the mutation, so
   * the cards parameter and OnCardList.list spell out the full type.
   */
  public data class List(
    public val id: String,
    public val __typename: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "76492d9e15de8d1d58a7aa23a6e5ec2cf1180b040e1c6e863bc744464c9f0422"

    /**
     * The ${'$'} escapes put a literal dollar sign before each variable name in the query text.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation createCards(${'$'}cards: [NewCardModelInput!]!) { createCards(cards: ${'$'}cards) { __typename ... on Error { msg } ... on CardList { list { id __typename } } } }"

    public const val OPERATION_NAME: String = "createCards"
  }
}

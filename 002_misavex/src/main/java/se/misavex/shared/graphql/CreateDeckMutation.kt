/*
 * Describes the createDeck GraphQL mutation, whose only variable is the deck title. The query text
 * fixes public to false, so every deck requested through it is non-public. The companion object
 * supplies the id, name and text, and adapter objects write the variables and read the response.
 * The result's __typename separates an Error, carrying msg, from a Deck, carrying its id.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.CreateDeckMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.CreateDeckMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.CreateDeckMutationSelections

public data class CreateDeckMutation(
  public val title: String,
) : Mutation<CreateDeckMutation.Data> {
  public val ignoreErrors: Boolean = false

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes the title variable through the variables adapter.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    CreateDeckMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = CreateDeckMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Mutation.type
  ).selections(CreateDeckMutationSelections.__root).build()

  public data class Data(
    public val createDeck: CreateDeck,
  ) : Mutation.Data

  /**
   * Only one of onError and onDeck is expected to match the returned __typename, so callers test
   * both for null.
   */
  public data class CreateDeck(
    public val __typename: String,
    public val onError: OnError?,
    public val onDeck: OnDeck?,
  )

  public data class OnError(
    public val msg: String?,
  )

  public data class OnDeck(
    public val id: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "17ea8d81df5039068825b4016d7f9d7e4a7b673d1d24d815bc69a0d7c954bae0"

    /**
     * public: false is written into the query itself rather than sent as a variable, so callers
     * cannot change it through this class.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation createDeck(${'$'}title: String!) { createDeck(title: ${'$'}title, public: false) { __typename ... on Error { msg } ... on Deck { id } } }"

    public const val OPERATION_NAME: String = "createDeck"
  }
}

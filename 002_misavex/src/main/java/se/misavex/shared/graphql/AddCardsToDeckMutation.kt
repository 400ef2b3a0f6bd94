/*
 * Describes a GraphQL mutation that adds card ids to a deck and reads back a result that is either
 * an error or a deck. Apollo calls serializeVariables to write deckId and cardIds through the
 * variables adapter, then sends the fixed document. The reply is parsed by the response adapter
 * into Data, whose __typename says which fragment matched.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.AddCardsToDeckMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.AddCardsToDeckMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.AddCardsToDeckMutationSelections

data class AddCardsToDeckMutation(
  val deckId: String,
  val cardIds: List<String>,
) : Mutation<AddCardsToDeckMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    AddCardsToDeckMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AddCardsToDeckMutation_ResponseAdapter.Data.obj()

  /**
   * The root type is the schema's Mutation type, not the Apollo Mutation interface implemented
   * above, so it needs its full name.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data", type = se.misavex.shared.graphql.type.Mutation.type
      ).selections(AddCardsToDeckMutationSelections.__root).build()

  /**
   * Callers can read this flag, but only code inside this class can set it.
   */
  var ignoreErrors: Boolean = false
    private set

  companion object {
    const val OPERATION_ID: String =
        "8542533b97b98fe8bccebbb4ceafb791e0c5e8f0d3edf414cbfb917179e7abec"

    const val OPERATION_NAME: String = "addCardsToDeck"

    /**
     * The escaped dollar signs keep the GraphQL variable names literal instead of making them
     * Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation addCardsToDeck(\$deckId: UUID!, \$cardIds: [UUID!]!) { addCards(id: \$deckId, cardIds: \$cardIds) { __typename ... on Error { msg } ... on Deck { id } } }"
  }

  data class Data(
    val addCards: AddCards,
  ) : Mutation.Data

  /**
   * Both fragment fields are nullable: onError holds fields when the returned type matches Error,
   * and onDeck when it matches Deck.
   */
  data class AddCards(
    val __typename: String,
    val onError: OnError?,
    val onDeck: OnDeck?,
  )

  data class OnError(
    val msg: String?,
  )

  data class OnDeck(
    val id: String,
  )
}

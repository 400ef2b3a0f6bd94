/*
 * Describes a GraphQL mutation that deletes one deck by id and returns either an Error with a
 * message or the deleted Deck's id. The Apollo runtime reads the operation text from document()
 * and serializes deckId through serializeVariables(). It decodes the reply into Data through
 * adapter(), and rootField() provides the compiled selections rooted at the Mutation type. OnError
 * and OnDeck match the query's `... on Error` and `... on Deck` fragments and are nullable, since
 * __typename decides which one applies.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.DeleteDeckMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.DeleteDeckMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.DeleteDeckMutationSelections

/**
 * deckId travels as the $deckId variable, typed UUID! in the document, and is passed to the server
 * field's argument named id.
 */
data class DeleteDeckMutation(
  val deckId: String,
) : Mutation<DeleteDeckMutation.Data> {
  val ignoreErrors: Boolean = false

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    DeleteDeckMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DeleteDeckMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", se.misavex.shared.graphql.type.Mutation.type)
            .selections(DeleteDeckMutationSelections.__root)
            .build()

  data class Data(
    val deleteDeck: DeleteDeck,
  ) : Mutation.Data

  /**
   * Inspect __typename, or whichever of onError and onDeck is non-null, to tell a failure from a
   * successful delete.
   */
  data class DeleteDeck(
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

  companion object {
    const val OPERATION_ID: String = "4a73ad0e5d5b691eba422067871a0f98ad51bf16e4e43303a967de372aa73061"

    /**
     * ${"$"} emits a literal dollar sign, so the sent text contains `$deckId` instead of a Kotlin
     * interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deleteDeck(${"$"}deckId: UUID!) { deleteDeck(id: ${"$"}deckId) { __typename ... on Error { msg } ... on Deck { id } } }"

    const val OPERATION_NAME: String = "deleteDeck"
  }
}

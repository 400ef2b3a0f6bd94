/*
 * Describes a GraphQL mutation that deletes one card by id and reads back a union-shaped result
 * that is either an Error carrying a message or the deleted Card's id. The Apollo runtime takes
 * the operation text from document() and writes the id variable through serializeVariables(). It
 * parses the reply into Data through adapter(), and rootField() supplies the compiled selection
 * tree rooted at the Mutation type. OnError and OnCard mirror the `... on Error` and `... on Card`
 * fragments and are nullable, because the result's __typename decides which fragment applies.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.DeleteCardMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.DeleteCardMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.DeleteCardMutationSelections

/**
 * id is sent as the $id variable, which the document declares as UUID!, so it must be a non-null
 * UUID string.
 */
data class DeleteCardMutation(
  val id: String,
) : Mutation<DeleteCardMutation.Data> {
  val ignoreErrors: Boolean = false

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    DeleteCardMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DeleteCardMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", se.misavex.shared.graphql.type.Mutation.type)
            .selections(DeleteCardMutationSelections.__root)
            .build()

  data class Data(
    val deleteCard: DeleteCard,
  ) : Mutation.Data

  /**
   * Check __typename, or which of onError and onCard is non-null, to tell a failed delete from a
   * successful one.
   */
  data class DeleteCard(
    val __typename: String,
    val onError: OnError?,
    val onCard: OnCard?,
  )

  data class OnError(
    val msg: String?,
  )

  data class OnCard(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String = "7f2108ecc540c8c3791092560ada0174addf01707db9ecb5d66c0c87d834ae0d"

    /**
     * ${"$"} puts a literal dollar sign into the Kotlin string, so the text sent reads `$id`
     * rather than interpolating a Kotlin value.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deleteCard(${"$"}id: UUID!) { deleteCard(id: ${"$"}id) { __typename ... on Error { msg } ... on Card { id } } }"

    const val OPERATION_NAME: String = "deleteCard"
  }
}

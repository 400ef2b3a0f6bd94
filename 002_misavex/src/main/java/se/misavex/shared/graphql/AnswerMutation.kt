/*
 * Defines the "answer" mutation, which tells the server whether the card with the given id was
 * answered correctly. The variables id and correct are written by AnswerMutation_VariablesAdapter.
 * The reply is parsed by AnswerMutation_ResponseAdapter into Data. Only a Card result carries
 * data, and that data is just the card id.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import se.misavex.shared.graphql.adapter.AnswerMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.AnswerMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.AnswerMutationSelections

data class AnswerMutation(
  val id: String,
  val correct: Boolean,
) : Mutation<AnswerMutation.Data> {
  /**
   * This flag has a private setter and keeps its default of false, because nothing in this class
   * changes it.
   */
  var ignoreErrors: Boolean = false
    private set

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    AnswerMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AnswerMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root field "data" on the schema's Mutation type, with the selection set from
   * AnswerMutationSelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      se.misavex.shared.graphql.type.Mutation.type)
          .selections(AnswerMutationSelections.__root)
          .build()

  data class Data(
    val answerCard: AnswerCard,
  ) : Mutation.Data

  /**
   * onCard is non-null only when __typename names a Card, which matches the single "... on Card"
   * fragment. Any other result type gives null.
   */
  data class AnswerCard(
    val __typename: String,
    val onCard: OnCard?,
  )

  data class OnCard(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "5429d5ec7a222c69699871c2c2348b2a151eff32c5ab14504546245e29805954"

    const val OPERATION_NAME: String = "answer"

    /**
     * ${'$'} puts a literal dollar sign into the string, so $id and $correct reach the server as
     * GraphQL variables.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation answer(${'$'}id: UUID!, ${'$'}correct: Boolean!) { answerCard(id: ${'$'}id, correct: ${'$'}correct) { __typename ... on Card { id } } }"
  }
}

/*
 * Defines a GraphQL mutation that changes a user's username, email or password and models the
 * result as one of several outcome types. The class carries the three variables,
 * serializeVariables writes them through the variables adapter, adapter() decodes the response
 * into Data, and rootField attaches the selection set to the mutation root type.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.UpdateUserMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.UpdateUserMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.UpdateUserMutationSelections
import se.misavex.shared.graphql.type.Invalidity

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class UpdateUserMutation(
  val username: Optional<String?> = Optional.Absent,
  val email: Optional<String?> = Optional.Absent,
  val password: Optional<String?> = Optional.Absent
) : Mutation<UpdateUserMutation.Data> {
  var ignoreErrors: Boolean = false


  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // withDefaultValues is passed through unchanged, so the adapter decides how defaults are
    // written.
    UpdateUserMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateUserMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Mutation.type
  ).selections(UpdateUserMutationSelections.__root).build()

  data class Data(
    val updateUser: UpdateUser
  ) : Mutation.Data

  /**
   * Each nullable On field corresponds to one inline fragment in OPERATION_DOCUMENT, and
   * __typename names the concrete result type.
   */
  data class UpdateUser(
    val __typename: String,
    val onDuplicate: OnDuplicate?,
    val onInvalidInput: OnInvalidInput?,
    val onError: OnError?,
    val onUser: OnUser?
  )

  data class OnDuplicate(
    val msg: String?
  )

  /**
   * Invalid input due to various reasons
   */
  data class OnInvalidInput(
    val inputErrors: List<InputError>
  )

  data class InputError(
    val argument: String,
    val invalidity: Invalidity
  )

  data class OnError(
    val msg: String?
  )

  data class OnUser(
    val username: String,
    val id: String
  )

  companion object {
    /**
     * Returned by id() to identify this exact operation document.
     */
    const val OPERATION_ID: String =
        "3d4e372d0b98911fa1bd7cf0e43b87c72f18dd06c2e25f2af2bc0e80aa423521"

    const val OPERATION_NAME: String = "updateUser"

    /**
     * The dollar signs are escaped so Kotlin does not treat them as string templates, and the
     * field list must match the response adapter and selections.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation updateUser(\$username: String, \$email: String, \$password: String) { updateUser(username: \$username, email: \$email, password: \$password) { __typename ... on Duplicate { msg } ... on InvalidInput { inputErrors { argument invalidity } } ... on Error { msg } ... on User { username id } } }"  }
}

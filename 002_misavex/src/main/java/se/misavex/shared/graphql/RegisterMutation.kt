/*
 * Defines the Apollo client mutation that registers a user. The three constructor values become
 * the operation's variables, which the variables adapter writes as JSON, and the response adapter
 * reads the reply into Data. The createUser result reports its concrete type in __typename, and
 * the inline fragments in the document fill OnUser, OnDuplicate or OnInvalidInput to match.
 * rootField gives the library the same selection tree, which it uses when walking response fields,
 * for example when caching.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.RegisterMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.RegisterMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.RegisterMutationSelections
import se.misavex.shared.graphql.type.Invalidity

data class RegisterMutation(
  val username: String,
  val email: String,
  val password: String
) : Mutation<RegisterMutation.Data> {
  var ignoreErrors: Boolean = false
    private set

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    RegisterMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<RegisterMutation.Data> =
      RegisterMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      se.misavex.shared.graphql.type.Mutation.type)
      .selections(RegisterMutationSelections.__root)
      .build()

  data class Data(
    val createUser: CreateUser
  ) : Mutation.Data

  /**
   * Each fragment field is nullable because it is filled only when __typename names the matching
   * type, so a Duplicate reply leaves onUser and onInvalidInput null.
   */
  data class CreateUser(
    val __typename: String,
    val onUser: OnUser?,
    val onDuplicate: OnDuplicate?,
    val onInvalidInput: OnInvalidInput?
  )

  data class OnUser(
    val username: String,
    val id: String
  )

  data class OnDuplicate(
    val msg: String?
  )

  data class OnInvalidInput(
    val inputErrors: List<InputError>
  )

  /**
   * Each entry pairs the name of a rejected argument with an Invalidity reason.
   */
  data class InputError(
    val argument: String,
    val invalidity: Invalidity
  )

  companion object {
    const val OPERATION_ID: String =
        "1e4ad537db6145351cced10c3f1f7d496a28ef0ce7abd9094e9621374780a52f"

    /**
     * The backslashes stop Kotlin from interpolating $username and the other variables, so they
     * reach the server as written. Their names must match the fields that the variables adapter
     * writes.
     */
    val OPERATION_DOCUMENT: String
        get() = "mutation register(\$username: String!, \$email: String!, \$password: String!) { createUser(username: \$username, email: \$email, password: \$password) { __typename ... on User { username id } ... on Duplicate { msg } ... on InvalidInput { inputErrors { argument invalidity } } } }"

    const val OPERATION_NAME: String = "register"
  }
}

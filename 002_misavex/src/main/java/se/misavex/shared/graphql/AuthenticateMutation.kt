/*
 * Defines a GraphQL mutation that sends an email-or-username and a password and reads back either
 * a token with user details or an error message. The client gets the operation's id, document text
 * and name from the Mutation methods. serializeVariables hands the two variables to the variables
 * adapter, and adapter() supplies the response adapter that builds Data. rootField attaches the
 * selection tree under the "data" field of the Mutation type.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.AuthenticateMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.AuthenticateMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.AuthenticateMutationSelections
import se.misavex.shared.graphql.type.AccountTier

data class AuthenticateMutation(
  val emailOrUsername: String,
  val password: String,
) : Mutation<AuthenticateMutation.Data> {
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
    // Passes this instance so the adapter reads emailOrUsername and password from it;
    // withDefaultValues is forwarded unchanged.
    AuthenticateMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AuthenticateMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = se.misavex.shared.graphql.type.Mutation.type
    ).selections(AuthenticateMutationSelections.__root).build()

  /**
   * Holds the single authenticate field of the response.
   */
  data class Data(
    val authenticate: Authenticate,
  ) : Mutation.Data

  /**
   * Result of the authenticate field; the fragment matching [__typename] is set.
   */
  data class Authenticate(
    val __typename: String,
    val onAuthPayload: OnAuthPayload?,
    val onError: OnError?,
  )

  /**
   * Filled when __typename names AuthPayload; it carries the token and the user fields the
   * document selects.
   */
  data class OnAuthPayload(
    val token: String,
    val user: User,
  )

  data class User(
    val username: String,
    val id: String,
    val tier: AccountTier,
    val __typename: String,
  )

  /**
   * Filled when __typename names Error; msg may be null.
   */
  data class OnError(
    val msg: String?,
  )

  companion object {
    /**
     * Returned by id() as a fixed identifier for this operation.
     */
    const val OPERATION_ID: String =
        "8b4a07048803ea7303ba515b0a03c13dcf6af9c297aa507a69e7a6ffc9e0867a"

    /**
     * The dollar signs are escaped so Kotlin does not interpolate them; both variables are
     * declared String!, so both must be sent.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation authenticate(\$emailOrUsername: String!, \$password: String!) { authenticate(emailOrUsername: \$emailOrUsername, password: \$password) { __typename ... on AuthPayload { token user { username id tier __typename } } ... on Error { msg } } }"

    const val OPERATION_NAME: String = "authenticate"
  }
}

/*
 * Describes a variable-free GraphQL query that reads getUser and, when the result is a User, that
 * user's card count, deck count and id. An Apollo client sends the document, or the id and name,
 * then decodes the JSON reply through UserNumbersQuery_ResponseAdapter into the nested Data
 * classes. rootField supplies the selection tree from UserNumbersQuerySelections, which must match
 * the document text.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.UserNumbersQuery_ResponseAdapter
import se.misavex.shared.graphql.selections.UserNumbersQuerySelections

class UserNumbersQuery() : Query<UserNumbersQuery.Data> {
  val ignoreErrors: Boolean = false

  /**
   * Instances hold no state, so any two UserNumbersQuery objects are equal and share one hash
   * code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun adapter(): Adapter<Data> = UserNumbersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Query.type,
  ).selections(
    selections = UserNumbersQuerySelections.__root
  ).build()

  data class Data(
    val getUser: GetUser,
  ) : Query.Data

  /**
   * onUser is null when getUser returns a type other than User, so the counts are out of reach
   * then.
   */
  data class GetUser(
    val __typename: String,
    val onUser: OnUser?,
  )

  data class OnUser(
    val userCardCount: UserCardCount,
    val userDeckCount: UserDeckCount,
    val id: String,
  )

  /**
   * Each count is nested in a ReturnInteger fragment; read onReturnInteger?.value and handle null
   * for any other type.
   */
  data class UserCardCount(
    val __typename: String,
    val onReturnInteger: OnReturnInteger?,
  )

  data class OnReturnInteger(
    val value: Int,
  )

  data class UserDeckCount(
    val __typename: String,
    val onReturnInteger: OnReturnInteger1?,
  )

  /**
   * Same shape as OnReturnInteger, but a separate type, so the two classes are not
   * interchangeable.
   */
  data class OnReturnInteger1(
    val value: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "60cc9e2ea2d1ed99f066ef316011c9e789e0a37b8bdfe308e0df92b355ec33db"

    const val OPERATION_NAME: String = "UserNumbers"

    /**
     * Must stay in step with OPERATION_ID, since the id stands for this exact text when sent in
     * its place.
     */
    val OPERATION_DOCUMENT: String
      get() = "query UserNumbers { getUser { __typename ... on User { userCardCount { __typename ... on ReturnInteger { value } } userDeckCount { __typename ... on ReturnInteger { value } } id } } }"
  }
}

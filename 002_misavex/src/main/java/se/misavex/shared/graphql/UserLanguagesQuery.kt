/*
 * Defines a GraphQL query with no variables that reads getUser and, when the result is a User, its
 * id and userLanguages, whose list is selected only on the StringList type. The nested data
 * classes mirror that response shape, with a nullable on-field for each type-conditioned fragment.
 * Responses are parsed through the adapter from UserLanguagesQuery_ResponseAdapter, and rootField
 * builds the field tree from the generated selections. The id, name and document all come from
 * companion constants.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.UserLanguagesQuery_ResponseAdapter
import se.misavex.shared.graphql.selections.UserLanguagesQuerySelections

class UserLanguagesQuery : Query<UserLanguagesQuery.Data> {
  public val ignoreErrors: Boolean = false

  // The query has no variables, so all instances are equal
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The root is named data and typed with the schema's Query type, matching the top level of the
   * response.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = se.misavex.shared.graphql.type.Query.type
      ).selections(UserLanguagesQuerySelections.__root).build()

  /**
   * Writes nothing, since the operation declares no variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  public override fun adapter(): Adapter<Data> = UserLanguagesQuery_ResponseAdapter.Data.obj()

  public data class Data(
    public val getUser: GetUser
  ) : Query.Data

  /**
   * onUser is non-null only when the returned type matches User, per the inline fragment in the
   * document.
   */
  public data class GetUser(
    public val __typename: String,
    public val onUser: OnUser?
  )

  public data class OnUser(
    public val userLanguages: UserLanguages,
    public val id: String
  )

  /**
   * onStringList is null unless userLanguages resolves to StringList; entries of its list are
   * never null.
   */
  public data class UserLanguages(
    public val __typename: String,
    public val onStringList: OnStringList?
  )

  public data class OnStringList(
    public val list: List<String>
  )

  public companion object {
    public const val OPERATION_ID: String =
        "b1428792e349dea244e2cfabddda0a8e43381e3cc1791e4c6d75237bc3bac004"

    public const val OPERATION_NAME: String = "UserLanguages"

    /**
     * Interpolates OPERATION_NAME, so the name inside the document text always matches what name()
     * returns.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query $OPERATION_NAME { getUser { __typename ... on User { userLanguages { __typename ... on StringList { list } } id } } }"
  }
}

/*
 * Defines a variable-free GraphQL query that reads the Android, desktop, web and iOS version
 * strings from the params field. An Apollo client sends the document, or the id and name, then
 * decodes the reply through VersionsQuery_ResponseAdapter into Data and Params. rootField exposes
 * the selection tree from VersionsQuerySelections for reading the result.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.VersionsQuery_ResponseAdapter
import se.misavex.shared.graphql.selections.VersionsQuerySelections

class VersionsQuery() : Query<VersionsQuery.Data> {
  val ignoreErrors: Boolean = false

  /**
   * No state is held, so every instance equals every other and hashes alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing because the query takes no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun adapter(): Adapter<Data> = VersionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Query.type,
  ).selections(
    selections = VersionsQuerySelections.__root
  ).build()

  data class Data(
    val params: Params,
  ) : Query.Data

  /**
   * All four versions are declared non-null Strings, so a reply with any of them null cannot be
   * read into this class.
   */
  data class Params(
    val androidVersion: String,
    val desktopVersion: String,
    val webVersion: String,
    val iosVersion: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "8cf98c76cd6fa7b5548cc8add8bc6753a4a7364a88bebcb9eb315ef0cace5f02"

    const val OPERATION_NAME: String = "Versions"

    val OPERATION_DOCUMENT: String
      get() = "query Versions { params { androidVersion desktopVersion webVersion iosVersion } }"
  }
}

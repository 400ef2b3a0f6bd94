/*
 * Converts the JSON response of VersionsQuery to and from Kotlin, with Data reading the params
 * object and Params reading four version strings from it. Each fromJson walks keys with selectName
 * until none match. It then throws through missingField for any required field that was absent.
 * toJson writes the same keys in a fixed order.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.VersionsQuery

public object VersionsQuery_ResponseAdapter {
  public object Data : Adapter<VersionsQuery.Data> {
    /**
     * The single index 0 maps to params in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("params")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VersionsQuery.Data {
      var params: VersionsQuery.Params? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() is used without buffering because Params never rewinds and reads the object in
          // one pass.
          0 -> params = Params.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without params throws here instead of producing a Data.
      return VersionsQuery.Data(
        params = params ?: missingField(reader, "params")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VersionsQuery.Data
    ) {
      writer.name("params")
      Params.obj().toJson(writer, customScalarAdapters, value.params)
    }
  }

  public object Params : Adapter<VersionsQuery.Params> {
    /**
     * Positions 0 to 3 here match the branches in fromJson, so reordering the list without the
     * branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("androidVersion", "desktopVersion",
        "webVersion", "iosVersion")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VersionsQuery.Params {
      var androidVersion: String? = null
      var desktopVersion: String? = null
      var webVersion: String? = null
      var iosVersion: String? = null

      // Keys may arrive in any order; each match fills its variable, and the reader skips keys
      // outside the list.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> androidVersion = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> desktopVersion = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> webVersion = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> iosVersion = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every version is a required String, so
      // {"androidVersion":"a","desktopVersion":"d","webVersion":"w"} throws on the missing
      // iosVersion.
      return VersionsQuery.Params(
        androidVersion = androidVersion ?: missingField(reader, "androidVersion"),
        desktopVersion = desktopVersion ?: missingField(reader, "desktopVersion"),
        webVersion = webVersion ?: missingField(reader, "webVersion"),
        iosVersion = iosVersion ?: missingField(reader, "iosVersion")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VersionsQuery.Params
    ) {
      // Keys are written in list order, whatever order they had in the parsed response.
      writer.name("androidVersion")
      StringAdapter.toJson(writer, customScalarAdapters, value.androidVersion)

      writer.name("desktopVersion")
      StringAdapter.toJson(writer, customScalarAdapters, value.desktopVersion)

      writer.name("webVersion")
      StringAdapter.toJson(writer, customScalarAdapters, value.webVersion)

      writer.name("iosVersion")
      StringAdapter.toJson(writer, customScalarAdapters, value.iosVersion)
    }
  }
}

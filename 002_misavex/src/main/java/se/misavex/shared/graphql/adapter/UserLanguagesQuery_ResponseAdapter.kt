/*
 * Converts the JSON response of the user-languages query to and from the nested UserLanguagesQuery
 * model objects. Data reads getUser and hands it to GetUser. GetUser reads __typename first; when
 * the "User" type condition holds, it rewinds and parses the same object again with OnUser. OnUser
 * reads userLanguages and id, and passes userLanguages to UserLanguages, which repeats the
 * typename-then-rewind pattern for "StringList" and hands off to OnStringList. Writing mirrors
 * reading: each adapter emits its field names in the same order and writes a fragment's fields
 * only when that fragment is non-null.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")

package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import se.misavex.shared.graphql.UserLanguagesQuery

public object UserLanguagesQuery_ResponseAdapter {
  public object Data : Adapter<UserLanguagesQuery.Data> {
    /**
     * selectName returns the index of the next field name found in this list, and any other result
     * ends the reading loop below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getUser")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserLanguagesQuery.Data {
      var _getUser: UserLanguagesQuery.GetUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which lets GetUser call rewind on it after
          // reading __typename.
          0 -> _getUser = GetUser.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws if getUser never appeared in the object, so a Data value always holds
      // a non-null getUser.
      return UserLanguagesQuery.Data(
        getUser = _getUser ?: missingField(reader, "getUser")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserLanguagesQuery.Data,
    ) {
      writer.name("getUser")
      GetUser.obj(true).toJson(writer, customScalarAdapters, value.getUser)
    }
  }

  public object GetUser : Adapter<UserLanguagesQuery.GetUser> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserLanguagesQuery.GetUser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the object has no __typename, because the fragment
      // decision below depends on it.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onUser: UserLanguagesQuery.OnUser? = null
      // The condition evaluates to true when __typename is in the possible types. For example, a
      // __typename of "User" fills onUser, while any other typename leaves it null.
      if (possibleTypes("User").evaluate(
              customScalarAdapters.falseVariables,
              __typename,
              customScalarAdapters.deferredFragmentIdentifiers,
              null,
          )
      ) {
        // The first loop only knew __typename and skipped every other field. Rewinding to the
        // start of the buffered object lets OnUser read userLanguages and id from the beginning.
        reader.rewind()
        _onUser = OnUser.fromJson(reader, customScalarAdapters)
      }
      return UserLanguagesQuery.GetUser(
        __typename = __typename,
        onUser = _onUser,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserLanguagesQuery.GetUser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, so the
      // output stays flat like the response it was parsed from.
      if (value.onUser != null) {
        OnUser.toJson(writer, customScalarAdapters, value.onUser)
      }
    }
  }

  public object OnUser : Adapter<UserLanguagesQuery.OnUser> {
    public val RESPONSE_NAMES: List<String> = listOf("userLanguages", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserLanguagesQuery.OnUser {
      var userLanguages: UserLanguagesQuery.UserLanguages? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for the same reason as getUser: UserLanguages rewinds after reading its
          // __typename.
          0 -> userLanguages = UserLanguages.obj(true).fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required; either one missing makes missingField throw, even when the other
      // was read.
      return UserLanguagesQuery.OnUser(
        userLanguages = userLanguages ?: missingField(reader, "userLanguages"),
        id = id ?: missingField(reader, "id")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserLanguagesQuery.OnUser,
    ) {
      writer.name("userLanguages")
      UserLanguages.obj(true).toJson(writer, customScalarAdapters, value.userLanguages)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object UserLanguages : Adapter<UserLanguagesQuery.UserLanguages> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserLanguagesQuery.UserLanguages {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same guard as in GetUser: without __typename the StringList condition cannot be evaluated.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onStringList: UserLanguagesQuery.OnStringList? = null
      // For example, a __typename of "StringList" triggers parsing of the list, while any other
      // typename yields a UserLanguages with onStringList null.
      if (possibleTypes("StringList").evaluate(
              customScalarAdapters.falseVariables,
              __typename,
              customScalarAdapters.deferredFragmentIdentifiers,
              null,
          )
      ) {
        // Rewinds so OnStringList can read "list", which the loop above skipped.
        reader.rewind()
        _onStringList = OnStringList.fromJson(reader, customScalarAdapters)
      }
      return UserLanguagesQuery.UserLanguages(
        __typename = __typename,
        onStringList = _onStringList,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserLanguagesQuery.UserLanguages,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onStringList != null) {
        OnStringList.toJson(writer, customScalarAdapters, value.onStringList)
      }
    }
  }

  public object OnStringList : Adapter<UserLanguagesQuery.OnStringList> {
    public val RESPONSE_NAMES: List<String> = listOf("list")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserLanguagesQuery.OnStringList {
      var list: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() wraps StringAdapter so the value is read as a JSON array, with each element
          // read as a string.
          0 -> list = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent "list" field throws. A present but empty array gives an empty list.
      return UserLanguagesQuery.OnStringList(
        list = list ?: missingField(reader, "list")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserLanguagesQuery.OnStringList,
    ) {
      writer.name("list")
      // Writes the strings back as a JSON array with the same element adapter used for reading.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.list)
    }
  }
}

/*
 * Converts the JSON response of UserNumbersQuery to and from its Kotlin data classes. Data reads
 * getUser. GetUser, UserCardCount and UserDeckCount each read __typename first. When it names the
 * expected type, they rewind and hand the same object to their fragment adapter (OnUser,
 * OnReturnInteger, OnReturnInteger1). That rewind is why every nested object is read through
 * obj(true), which buffers it. Writing runs the same path in reverse and puts each fragment's
 * fields into the object that holds __typename.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import se.misavex.shared.graphql.UserNumbersQuery

public object UserNumbersQuery_ResponseAdapter {
  public object Data : Adapter<UserNumbersQuery.Data> {
    /**
     * selectName returns the index of the matched key in this list, so the order here must match
     * the branch numbers in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getUser")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserNumbersQuery.Data {
      var getUser: UserNumbersQuery.GetUser? = null

      // Reads keys of the current object until selectName finds no further key from
      // RESPONSE_NAMES; the reader skips keys that are not in the list.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole getUser object so GetUser.fromJson can rewind over it
          // after reading __typename.
          0 -> getUser = GetUser.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws when the response had no getUser key, so Data is never built without a
      // user.
      return UserNumbersQuery.Data(
              getUser = getUser ?: missingField(reader, "getUser")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserNumbersQuery.Data
    ) {
      writer.name("getUser")
      // The obj wrapper writes the braces around the nested object, while GetUser.toJson writes
      // only its fields.
      GetUser.obj(true).toJson(writer, customScalarAdapters, value.getUser)
    }
  }

  public object GetUser : Adapter<UserNumbersQuery.GetUser> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserNumbersQuery.GetUser {
      var __typename: String? = null
      var onUser: UserNumbersQuery.OnUser? = null

      // Only __typename is picked up here; the fragment fields are left for the second pass after
      // the rewind.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException when the object has no __typename, since the fragment
      // cannot be chosen without it.
      check(__typename != null) {
        "__typename was not found"
      }

      // True when __typename is among the possible types for the User fragment, with skipped
      // variables and deferred fragments taken into account; otherwise onUser stays null.
      if (possibleTypes("User").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Moves the reader back to the start of this object so OnUser reads the same keys again;
        // this relies on the buffering from obj(true) in Data.
        reader.rewind()
        onUser = OnUser.fromJson(reader, customScalarAdapters)
      }

      // Example: {"__typename":"User","userCardCount":{...},"userDeckCount":{...},"id":"u1"}
      // yields GetUser("User", OnUser(...)), while "__typename":"Admin" yields GetUser("Admin",
      // null).
      return UserNumbersQuery.GetUser(
        __typename = __typename,
        onUser = onUser
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserNumbersQuery.GetUser
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same JSON object right after __typename, so the output has the
      // flat shape that fromJson reads.
      value.onUser?.let {
        OnUser.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  public object OnUser : Adapter<UserNumbersQuery.OnUser> {
    /**
     * Indexes 0, 1 and 2 map to the branches below; __typename was already read by GetUser, is not
     * listed, and is skipped on this second pass.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userCardCount", "userDeckCount", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserNumbersQuery.OnUser {
      var userCardCount: UserNumbersQuery.UserCardCount? = null
      var userDeckCount: UserNumbersQuery.UserDeckCount? = null
      var id: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Both counts use obj(true) because their adapters also rewind to read the ReturnInteger
          // fragment.
          0 -> userCardCount = UserCardCount.obj(true).fromJson(reader, customScalarAdapters)
          1 -> userDeckCount = UserDeckCount.obj(true).fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required, and the first one found missing throws through
      // missingField.
      return UserNumbersQuery.OnUser(
        userCardCount = userCardCount ?: missingField(reader, "userCardCount"),
        userDeckCount = userDeckCount ?: missingField(reader, "userDeckCount"),
        id = id ?: missingField(reader, "id")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserNumbersQuery.OnUser
    ) {
      writer.name("userCardCount")
      UserCardCount.obj(true).toJson(writer, customScalarAdapters, value.userCardCount)

      writer.name("userDeckCount")
      UserDeckCount.obj(true).toJson(writer, customScalarAdapters, value.userDeckCount)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same pattern as GetUser, for the card count: read __typename, then parse the ReturnInteger
   * fragment from the same object.
   */
  public object UserCardCount : Adapter<UserNumbersQuery.UserCardCount> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserNumbersQuery.UserCardCount {
      var __typename: String? = null
      var onReturnInteger: UserNumbersQuery.OnReturnInteger? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Example: {"__typename":"ReturnInteger","value":3} matches, so after the rewind
      // OnReturnInteger reads value 3; any other type name leaves onReturnInteger null and the
      // count unread.
      if (possibleTypes("ReturnInteger").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onReturnInteger = OnReturnInteger.fromJson(reader, customScalarAdapters)
      }

      return UserNumbersQuery.UserCardCount(
        __typename = __typename,
        onReturnInteger = onReturnInteger
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserNumbersQuery.UserCardCount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onReturnInteger?.let {
        OnReturnInteger.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Reads the integer value of a ReturnInteger selection; it runs on the rewound object, so
   * __typename is skipped as an unknown key.
   */
  public object OnReturnInteger : Adapter<UserNumbersQuery.OnReturnInteger> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserNumbersQuery.OnReturnInteger {
      var value: Int? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // value is required, and a missing key throws through missingField.
      return UserNumbersQuery.OnReturnInteger(
        value = value ?: missingField(reader, "value")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserNumbersQuery.OnReturnInteger
    ) {
      writer.name("value")
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same logic as UserCardCount, but it builds the separate OnReturnInteger1 type used for the
   * deck count.
   */
  public object UserDeckCount : Adapter<UserNumbersQuery.UserDeckCount> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserNumbersQuery.UserDeckCount {
      var __typename: String? = null
      var onReturnInteger: UserNumbersQuery.OnReturnInteger1? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      if (possibleTypes("ReturnInteger").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onReturnInteger = OnReturnInteger1.fromJson(reader, customScalarAdapters)
      }

      return UserNumbersQuery.UserDeckCount(
        __typename = __typename,
        onReturnInteger = onReturnInteger
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserNumbersQuery.UserDeckCount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onReturnInteger?.let {
        OnReturnInteger1.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Parses the same way as OnReturnInteger, as a separate adapter because UserDeckCount holds a
   * distinct OnReturnInteger1 type.
   */
  public object OnReturnInteger1 : Adapter<UserNumbersQuery.OnReturnInteger1> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserNumbersQuery.OnReturnInteger1 {
      var value: Int? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserNumbersQuery.OnReturnInteger1(
        value = value ?: missingField(reader, "value")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserNumbersQuery.OnReturnInteger1
    ) {
      writer.name("value")
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}

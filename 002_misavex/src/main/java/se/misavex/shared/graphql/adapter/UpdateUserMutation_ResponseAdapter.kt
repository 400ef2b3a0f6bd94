/*
 * Converts the update-user mutation's JSON response into UpdateUserMutation model objects, and
 * writes those objects back to JSON. Data reads the single updateUser field and hands it to
 * UpdateUser. UpdateUser reads __typename first. For each fragment whose type condition matches,
 * it rewinds the reader and parses the same object again with that fragment's adapter.
 * OnInvalidInput passes each list entry to InputError. Required fields that never appear fail
 * through missingField.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import se.misavex.shared.graphql.UpdateUserMutation
import se.misavex.shared.graphql.type.Invalidity
import se.misavex.shared.graphql.type.adapter.Invalidity_ResponseAdapter

public object UpdateUserMutation_ResponseAdapter {
  public object Data : Adapter<UpdateUserMutation.Data> {
    /**
     * The index of each name here is the number the when in fromJson matches on, so 0 means
     * updateUser.
     */
    public val RESPONSE_NAMES: List<String> = listOf("updateUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.Data {
      var updateUser: UpdateUserMutation.UpdateUser? = null
      // The loop stops as soon as selectName returns anything other than 0.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what lets UpdateUser.fromJson call
          // rewind and read it again for each fragment.
          0 -> updateUser = UpdateUser.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // updateUser is non-null in the model, so a response without the key fails here instead of
      // producing a null.
      return UpdateUserMutation.Data(
        updateUser = updateUser ?: missingField(reader, "updateUser")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateUserMutation.Data,
    ) {
      writer.name("updateUser")
      // Writes through the same buffered wrapper used for reading, so both directions handle the
      // nested object alike.
      UpdateUser.obj(true).toJson(writer, customScalarAdapters, value.updateUser)
    }
  }

  public object UpdateUser : Adapter<UpdateUserMutation.UpdateUser> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * For example, __typename "Duplicate" matches both the Duplicate condition and the four-type
     * error condition, so onDuplicate and onError are set while onInvalidInput and onUser stay
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserMutation.UpdateUser {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every fragment decision below depends on the type name, so a missing __typename stops
      // parsing with an IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      var onDuplicate: UpdateUserMutation.OnDuplicate? = null
      // The type condition is checked against __typename together with the false variables and
      // deferred fragment identifiers carried by customScalarAdapters.
      if (possibleTypes("Duplicate").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
      )) {
        // Rewinding returns to the start of the buffered object, so the fragment adapter sees
        // every field, including __typename already read above.
        reader.rewind()
        onDuplicate = OnDuplicate.fromJson(reader, customScalarAdapters)
      }
      var onInvalidInput: UpdateUserMutation.OnInvalidInput? = null
      if (possibleTypes("InvalidInput").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
      )) {
        reader.rewind()
        onInvalidInput = OnInvalidInput.fromJson(reader, customScalarAdapters)
      }
      var onError: UpdateUserMutation.OnError? = null
      // Four typenames match this condition. Duplicate and InvalidInput fill onError alongside
      // their own fragment, while NotFound and Unauthorized fill only onError.
      if (possibleTypes("Duplicate", "InvalidInput",
          "NotFound", "Unauthorized").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
      )) {
        reader.rewind()
        onError = OnError.fromJson(reader, customScalarAdapters)
      }
      var onUser: UpdateUserMutation.OnUser? = null
      if (possibleTypes("User").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
      )) {
        // Only the typename "User" reaches this branch, so onUser never coexists with the error
        // fragments.
        reader.rewind()
        onUser = OnUser.fromJson(reader, customScalarAdapters)
      }
      // A typename that none of the conditions match still parses, with all four fragments null
      // and only __typename set.
      return UpdateUserMutation.UpdateUser(
        __typename = __typename,
        onDuplicate = onDuplicate,
        onInvalidInput = onInvalidInput,
        onError = onError,
        onUser = onUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateUserMutation.UpdateUser,
    ) {
      // __typename is written first, then each non-null fragment writes its fields into the same
      // object, so a Duplicate writes "msg" once through onDuplicate and again through onError.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onDuplicate != null) {
        OnDuplicate.toJson(writer, customScalarAdapters, value.onDuplicate)
      }
      if (value.onInvalidInput != null) {
        OnInvalidInput.toJson(writer, customScalarAdapters, value.onInvalidInput)
      }
      if (value.onError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onError)
      }
      if (value.onUser != null) {
        OnUser.toJson(writer, customScalarAdapters, value.onUser)
      }
    }
  }

  /**
   * msg is read with the nullable adapter, so an absent or null msg yields null rather than a
   * missingField failure.
   */
  public object OnDuplicate : Adapter<UpdateUserMutation.OnDuplicate> {
    public val RESPONSE_NAMES: List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserMutation.OnDuplicate {
      var msg: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateUserMutation.OnDuplicate(
        msg = msg
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateUserMutation.OnDuplicate,
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }

  public object OnInvalidInput : Adapter<UpdateUserMutation.OnInvalidInput> {
    public val RESPONSE_NAMES: List<String> = listOf("inputErrors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserMutation.OnInvalidInput {
      var inputErrors: List<UpdateUserMutation.InputError>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list element is parsed by InputError through an unbuffered obj(), since entries
          // are read only once and never rewound.
          0 -> inputErrors = InputError.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty inputErrors list is accepted; only an absent key fails.
      return UpdateUserMutation.OnInvalidInput(
        inputErrors = inputErrors ?: missingField(reader, "inputErrors")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateUserMutation.OnInvalidInput,
    ) {
      writer.name("inputErrors")
      InputError.obj().list().toJson(writer, customScalarAdapters,
          value.inputErrors)
    }
  }

  public object InputError : Adapter<UpdateUserMutation.InputError> {
    /**
     * The order of these names fixes the indices below: 0 is argument and 1 is invalidity.
     * Reordering the list without the when would swap the fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("argument", "invalidity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserMutation.InputError {
      var argument: String? = null
      var invalidity: Invalidity? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> argument = StringAdapter.fromJson(reader, customScalarAdapters)
          // Invalidity_ResponseAdapter turns the JSON value into the Invalidity type used by the
          // model.
          1 -> invalidity = Invalidity_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateUserMutation.InputError(
        argument = argument ?: missingField(reader, "argument"),
        invalidity = invalidity ?: missingField(reader, "invalidity")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateUserMutation.InputError,
    ) {
      writer.name("argument")
      StringAdapter.toJson(writer, customScalarAdapters, value.argument)
      writer.name("invalidity")
      Invalidity_ResponseAdapter.toJson(writer, customScalarAdapters, value.invalidity)
    }
  }

  /**
   * Reads msg from the same rewound object that OnDuplicate may already have read, for the
   * typenames the error condition matches.
   */
  public object OnError : Adapter<UpdateUserMutation.OnError> {
    public val RESPONSE_NAMES: List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserMutation.OnError {
      var msg: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateUserMutation.OnError(
        msg = msg
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateUserMutation.OnError,
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }

  public object OnUser : Adapter<UpdateUserMutation.OnUser> {
    public val RESPONSE_NAMES: List<String> = listOf("username", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserMutation.OnUser {
      var username: String? = null
      var id: String? = null
      // Indices 0 and 1 follow RESPONSE_NAMES, so username comes from index 0 and id from index 1.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a User object missing either one fails here.
      return UpdateUserMutation.OnUser(
        username = username ?: missingField(reader, "username"),
        id = id ?: missingField(reader, "id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateUserMutation.OnUser,
    ) {
      writer.name("username")
      StringAdapter.toJson(writer, customScalarAdapters, value.username)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

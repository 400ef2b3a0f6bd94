/*
 * Converts the JSON response of the updateDeck mutation to and from UpdateDeckMutation model
 * objects. Data reads the top-level updateDeck field and hands it to UpdateDeck, which first reads
 * __typename and then, based on that name, rewinds the same object and re-reads it through OnError
 * or OnDeck. Those rewinds rely on Data wrapping UpdateDeck with obj(true). Writing follows the
 * same nesting, with each fragment's fields emitted into the object that UpdateDeck writes.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import se.misavex.shared.graphql.UpdateDeckMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateDeckMutation_ResponseAdapter {
  object Data : Adapter<UpdateDeckMutation.Data> {
    val RESPONSE_NAMES = listOf("updateDeck")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeckMutation.Data {
      var _updateDeck: UpdateDeckMutation.UpdateDeck? = null

      while (true) {
        // Index 0 is updateDeck; any other result from selectName ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that UpdateDeck.fromJson can call
          // reader.rewind() and read it more than once.
          0 -> _updateDeck = UpdateDeck.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If updateDeck was never read, missingField throws instead of building a Data with a null
      // field.
      return UpdateDeckMutation.Data(
          updateDeck = _updateDeck ?: missingField(reader, "updateDeck")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDeckMutation.Data
    ) {
      writer.name("updateDeck")
      UpdateDeck.obj(true).toJson(writer, customScalarAdapters, value.updateDeck)
    }
  }

  object UpdateDeck : Adapter<UpdateDeckMutation.UpdateDeck> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeckMutation.UpdateDeck {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is needed to choose the fragments below, so parsing fails with an
      // IllegalStateException when it is absent.
      check(__typename != null) { "__typename was not found" }

      var _onError: UpdateDeckMutation.OnError? = null
      var _onDeck: UpdateDeckMutation.OnDeck? = null

      // For example, __typename "NotFound" matches here, so the object is re-read from its start
      // as an OnError while onDeck stays null; a typename found in neither list leaves both null.
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
        reader.rewind()
        _onError = UpdateDeckMutation_ResponseAdapter.OnError.fromJson(reader, customScalarAdapters)
      }

      // Checked independently of the error branch; the two type lists share no name, so at most
      // one of onError and onDeck is set.
      if (possibleTypes("Deck").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
        reader.rewind()
        _onDeck = UpdateDeckMutation_ResponseAdapter.OnDeck.fromJson(reader, customScalarAdapters)
      }

      return UpdateDeckMutation.UpdateDeck(
        __typename = __typename,
        onError = _onError,
        onDeck = _onDeck
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDeckMutation.UpdateDeck
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written without a field name of their own, so they land in the same
      // object right after __typename.
      if (value.onError != null) {
        UpdateDeckMutation_ResponseAdapter.OnError.toJson(writer, customScalarAdapters, value.onError)
      }
      if (value.onDeck != null) {
        UpdateDeckMutation_ResponseAdapter.OnDeck.toJson(writer, customScalarAdapters, value.onDeck)
      }
    }
  }

  object OnError : Adapter<UpdateDeckMutation.OnError> {
    val RESPONSE_NAMES = listOf("msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeckMutation.OnError {
      var _msg: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg may be JSON null or missing entirely; in both cases OnError.msg ends up null.
          0 -> _msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateDeckMutation.OnError(
          msg = _msg
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDeckMutation.OnError
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }

  object OnDeck : Adapter<UpdateDeckMutation.OnDeck> {
    val RESPONSE_NAMES = listOf("id", "title", "description", "public")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDeckMutation.OnDeck {
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _public: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _public = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title and public must be present and non-null or missingField throws; description may
      // stay null when absent.
      return UpdateDeckMutation.OnDeck(
          id = _id ?: missingField(reader, "id"),
          title = _title ?: missingField(reader, "title"),
          description = _description,
          public = _public ?: missingField(reader, "public")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDeckMutation.OnDeck
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("public")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.public)
    }
  }
}

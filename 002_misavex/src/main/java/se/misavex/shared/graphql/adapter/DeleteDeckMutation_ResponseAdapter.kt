/*
 * Converts the JSON response of the deck-deletion mutation to and from Kotlin objects. Data reads
 * deleteDeck through a buffered wrapper of DeleteDeck, which reads the type name and then rewinds
 * the object to read it again as OnError or OnDeck. This double read only works on a rewindable
 * reader, which is why Data asks for the buffered form. Writing follows the same nesting, with one
 * top-level deleteDeck key and fragment fields placed beside __typename.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import se.misavex.shared.graphql.DeleteDeckMutation

object DeleteDeckMutation_ResponseAdapter {
  /**
   * Maps one deleteDeck object, using its __typename to choose between the error fragment and the
   * deck fragment.
   */
  object DeleteDeck : Adapter<DeleteDeckMutation.DeleteDeck> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * For example, "Unauthorized" gives onError with its msg and a null onDeck, "Deck" gives
     * onDeck only, and an unlisted name gives neither.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDeckMutation.DeleteDeck {
      var __typename: kotlin.String? = null

      var onError: DeleteDeckMutation.OnError? = null

      var onDeck: DeleteDeckMutation.OnDeck? = null

      // The first pass keeps only __typename; the loop exits when selectName returns anything
      // other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException if __typename never appeared, because the fragment checks
      // below need it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Inline fragments are read again from the start when the typename matches
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The fragment adapter reads from the start of the object, because the first pass kept
        // only __typename.
        reader.rewind()
        onError = OnError.fromJson(reader, customScalarAdapters)
      }

      // The two type lists share no name, so one response never fills both onError and onDeck.
      if (possibleTypes("Deck").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onDeck = OnDeck.fromJson(reader, customScalarAdapters)
      }

      return DeleteDeckMutation.DeleteDeck(
        __typename = __typename,
        onError = onError,
        onDeck = onDeck
      )
    }

    /**
     * Nothing is written for a null fragment, so an object with an unlisted type name serializes
     * as __typename alone.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteDeckMutation.DeleteDeck) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onError)
      }
      if (value.onDeck != null) {
        OnDeck.toJson(writer, customScalarAdapters, value.onDeck)
      }
    }
  }

  object OnError : Adapter<DeleteDeckMutation.OnError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "msg",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDeckMutation.OnError {
      var msg: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null msg is accepted and stored as null.
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeleteDeckMutation.OnError(
        msg = msg
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteDeckMutation.OnError) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }

  object OnDeck : Adapter<DeleteDeckMutation.OnDeck> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDeckMutation.OnDeck {
      var id: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike msg, id must be present: missingField throws when the loop finished without reading
      // it.
      return DeleteDeckMutation.OnDeck(
        id = id ?: missingField(reader, "id")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteDeckMutation.OnDeck) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Data : Adapter<DeleteDeckMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "deleteDeck",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteDeckMutation.Data {
      var deleteDeck: DeleteDeckMutation.DeleteDeck? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered wrapper lets DeleteDeck.fromJson call rewind on this nested object.
          0 -> deleteDeck = DeleteDeck.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // deleteDeck is mandatory in Data; its absence makes missingField throw rather than yield
      // null.
      return DeleteDeckMutation.Data(
        deleteDeck = deleteDeck ?: missingField(reader, "deleteDeck")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteDeckMutation.Data) {
      writer.name("deleteDeck")
      // Writes deleteDeck as a nested object whose content comes from DeleteDeck.toJson.
      DeleteDeck.obj(true).toJson(writer, customScalarAdapters, value.deleteDeck)
    }
  }
}

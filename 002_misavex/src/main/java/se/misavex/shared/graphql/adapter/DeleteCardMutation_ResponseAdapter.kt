/*
 * Converts the JSON response of the card-deletion mutation to and from Kotlin objects. Data reads
 * the deleteCard field through a buffered wrapper of DeleteCard, which reads __typename first and
 * then, depending on that name, rewinds the same object and reads it again with OnError or OnCard.
 * DeleteCard.fromJson therefore depends on a rewindable reader, and Data supplies one by asking
 * for the buffered form. Writing mirrors this shape, with fragment fields placed in the same
 * object as __typename.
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
import se.misavex.shared.graphql.DeleteCardMutation

object DeleteCardMutation_ResponseAdapter {
  /**
   * Maps one deleteCard object whose runtime type name decides which fragment, if any, is filled.
   */
  object DeleteCard : Adapter<DeleteCardMutation.DeleteCard> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * For example, __typename "NotFound" fills onError and leaves onCard null, "Card" fills only
     * onCard, and any other name leaves both null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCardMutation.DeleteCard {
      var __typename: kotlin.String? = null

      var onError: DeleteCardMutation.OnError? = null

      var onCard: DeleteCardMutation.OnCard? = null

      // Only __typename is kept on this first pass; the loop stops at the first selectName result
      // other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when the object has no __typename, because the fragment
      // choice below cannot be made without it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Inline fragments are read again from the start when the typename matches
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Returns to the start of the object so OnError can find fields such as msg that the first
        // pass did not keep.
        reader.rewind()
        onError = OnError.fromJson(reader, customScalarAdapters)
      }

      // This check does not depend on the one above, but no name appears in both lists, so at most
      // one fragment is filled.
      if (possibleTypes("Card").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onCard = OnCard.fromJson(reader, customScalarAdapters)
      }

      return DeleteCardMutation.DeleteCard(
        __typename = __typename,
        onError = onError,
        onCard = onCard
      )
    }

    /**
     * Fragment fields are written into this same object after __typename, not nested under a key
     * of their own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCardMutation.DeleteCard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onError)
      }
      if (value.onCard != null) {
        OnCard.toJson(writer, customScalarAdapters, value.onCard)
      }
    }
  }

  object OnError : Adapter<DeleteCardMutation.OnError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "msg",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCardMutation.OnError {
      var msg: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg may be absent or JSON null; in both cases the result has msg = null and no error
          // is raised.
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeleteCardMutation.OnError(
        msg = msg
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCardMutation.OnError) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }

  object OnCard : Adapter<DeleteCardMutation.OnCard> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCardMutation.OnCard {
      var id: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required: if the loop ends without it, missingField throws instead of returning a
      // partial object.
      return DeleteCardMutation.OnCard(
        id = id ?: missingField(reader, "id")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCardMutation.OnCard) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Data : Adapter<DeleteCardMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "deleteCard",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCardMutation.Data {
      var deleteCard: DeleteCardMutation.DeleteCard? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole deleteCard object, so DeleteCard.fromJson can rewind it
          // for the fragment passes.
          0 -> deleteCard = DeleteCard.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing deleteCard key makes missingField throw, so Data never holds a null deleteCard.
      return DeleteCardMutation.Data(
        deleteCard = deleteCard ?: missingField(reader, "deleteCard")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCardMutation.Data) {
      writer.name("deleteCard")
      DeleteCard.obj(true).toJson(writer, customScalarAdapters, value.deleteCard)
    }
  }
}

/*
 * Reads and writes the JSON response of the remove-tags-from-deck mutation, with one adapter
 * object per response type, each having a matching fromJson and toJson. Data reads the single root
 * field through RemoveTagsFromDeck. RemoveTagsFromDeck reads __typename first, then uses that name
 * to rewind and re-read the same object as an error fragment or a deck fragment. The deck fragment
 * reads its id, and reads its tags through Tags, which repeats the typename-then-rewind step to
 * reach the string list. Nested objects are read through obj(true), which buffers them so that
 * those rewinds can return to the object's start.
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
import se.misavex.shared.graphql.RemoveTagsFromDeckMutation

public object RemoveTagsFromDeckMutation_ResponseAdapter {
  public object Data : Adapter<RemoveTagsFromDeckMutation.Data> {
    /**
     * The position of each name in RESPONSE_NAMES sets the index that selectName returns, so 0 in
     * the when below stands for removeTagsFromDeck.
     */
    public val RESPONSE_NAMES: List<String> = listOf("removeTagsFromDeck")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTagsFromDeckMutation.Data {
      var _removeTagsFromDeck: RemoveTagsFromDeckMutation.RemoveTagsFromDeck? = null
      while (true) {
        // selectName skips fields whose names are not listed and returns -1 once the object has no
        // more fields, which ends the loop through the else branch.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _removeTagsFromDeck = RemoveTagsFromDeck.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so Data is only built after the root field has actually been read.
      if (_removeTagsFromDeck == null) {
        missingField(reader, "removeTagsFromDeck")
      }
      return RemoveTagsFromDeckMutation.Data(
        removeTagsFromDeck = _removeTagsFromDeck
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveTagsFromDeckMutation.Data,
    ) {
      // Only the field name and value are written here; the caller opens and closes the enclosing
      // object, while obj(true) wraps the nested value in its own object.
      writer.name("removeTagsFromDeck")
      RemoveTagsFromDeck.obj(true).toJson(writer, customScalarAdapters, value.removeTagsFromDeck)
    }
  }

  public object RemoveTagsFromDeck : Adapter<RemoveTagsFromDeckMutation.RemoveTagsFromDeck> {
    /**
     * The first pass selects only __typename and skips every other field; the fragment adapters
     * read those fields later, after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTagsFromDeckMutation.RemoveTagsFromDeck {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when __typename is absent, because the choice of
      // fragment depends on it.
      check(__typename != null) { "__typename was not found" }
      // Each matching fragment re-reads the same object from the start
      var onError: RemoveTagsFromDeckMutation.OnError? = null
      // This is true when __typename is one of the four listed names. For example, NotFound
      // matches here but not the Deck test below, so onError is set and onDeck stays null; a
      // typename in neither set leaves both null.
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onError = OnError.fromJson(reader, customScalarAdapters)
      }
      var onDeck: RemoveTagsFromDeckMutation.OnDeck? = null
      if (possibleTypes("Deck").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onDeck = OnDeck.fromJson(reader, customScalarAdapters)
      }
      return RemoveTagsFromDeckMutation.RemoveTagsFromDeck(
        __typename = __typename,
        onError = onError,
        onDeck = onDeck
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveTagsFromDeckMutation.RemoveTagsFromDeck,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same object right after __typename, not as a nested
      // object, mirroring how fromJson re-read them from that one object.
      if (value.onError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onError)
      }
      if (value.onDeck != null) {
        OnDeck.toJson(writer, customScalarAdapters, value.onDeck)
      }
    }
  }

  public object OnDeck : Adapter<RemoveTagsFromDeckMutation.OnDeck> {
    /**
     * Index 0 maps to id and index 1 maps to tags in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveTagsFromDeckMutation.OnDeck {
      var _id: String? = null
      var _tags: RemoveTagsFromDeckMutation.Tags? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Tags is read through obj(true) because its own fromJson rewinds the reader.
          1 -> _tags = Tags.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and tags are required, and missingField throws for the first one found absent,
      // checking id before tags.
      if (_id == null) {
        missingField(reader, "id")
      }
      if (_tags == null) {
        missingField(reader, "tags")
      }
      return RemoveTagsFromDeckMutation.OnDeck(
        id = _id,
        tags = _tags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveTagsFromDeckMutation.OnDeck,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("tags")
      Tags.obj(true).toJson(writer, customScalarAdapters, value.tags)
    }
  }

  public object OnError : Adapter<RemoveTagsFromDeckMutation.OnError> {
    public val RESPONSE_NAMES: List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveTagsFromDeckMutation.OnError {
      var _msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg uses the nullable adapter, so a null msg, or one missing entirely, gives an
          // OnError whose msg is null, and no error is raised.
          0 -> _msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveTagsFromDeckMutation.OnError(
        msg = _msg
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveTagsFromDeckMutation.OnError,
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }

  public object Tags : Adapter<RemoveTagsFromDeckMutation.Tags> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTagsFromDeckMutation.Tags {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with RemoveTagsFromDeck, a response without __typename fails here before any fragment
      // is tried.
      check(__typename != null) { "__typename was not found" }
      var onTagList: RemoveTagsFromDeckMutation.OnTagList? = null
      // Only the TagList typename fills onTagList; any other typename leaves it null, while
      // __typename itself is still kept.
      if (possibleTypes("TagList").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onTagList = OnTagList.fromJson(reader, customScalarAdapters)
      }
      return RemoveTagsFromDeckMutation.Tags(
        __typename = __typename,
        onTagList = onTagList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveTagsFromDeckMutation.Tags,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onTagList != null) {
        OnTagList.toJson(writer, customScalarAdapters, value.onTagList)
      }
    }
  }

  public object OnTagList : Adapter<RemoveTagsFromDeckMutation.OnTagList> {
    public val RESPONSE_NAMES: List<String> = listOf("list")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveTagsFromDeckMutation.OnTagList {
      var _list: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list adapter reads a JSON array and passes each element through StringAdapter.
          0 -> _list = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response without the list field throws here instead of producing an OnTagList.
      if (_list == null) {
        missingField(reader, "list")
      }
      return RemoveTagsFromDeckMutation.OnTagList(
        list = _list
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveTagsFromDeckMutation.OnTagList,
    ) {
      writer.name("list")
      // The list is written as a JSON array, so an empty list becomes an empty array.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.list)
    }
  }
}

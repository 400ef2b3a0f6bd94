/*
 * Converts the JSON response of the add-tags mutation into AddTagToDeckMutation model objects, and
 * writes those objects back to JSON. Data reads addTagsToDeck through AddTagsToDeck, which reads
 * __typename first and then, for each type condition that matches, rewinds the buffered object and
 * passes it to OnError or OnDeck. OnDeck reads its tags through Tags, which picks OnTagList in the
 * same way. Reading depends on obj(true) buffering each polymorphic object so that rewind can
 * replay its fields. Writing follows the same path, putting each fragment's fields into the same
 * JSON object as its parent's __typename.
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

import se.misavex.shared.graphql.AddTagToDeckMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "PropertyName")
public object AddTagToDeckMutation_ResponseAdapter {
  public object Data : Adapter<AddTagToDeckMutation.Data> {
    /**
     * The position of each name in this list is the number selectName returns, so it must stay in
     * step with the branches of the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("addTagsToDeck")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddTagToDeckMutation.Data {
      var _addTagsToDeck: AddTagToDeckMutation.AddTagsToDeck? = null
      // Reads fields until selectName returns something other than a known index, then stops and
      // builds the result from whatever was found.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole nested object, which is what lets AddTagsToDeck call
          // rewind and read the same fields a second time.
          0 -> _addTagsToDeck = AddTagsToDeck.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField throws instead of returning a value, so a response without addTagsToDeck
      // never produces a Data with a null field.
      return AddTagToDeckMutation.Data(
        addTagsToDeck = _addTagsToDeck ?: missingField(reader, "addTagsToDeck")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddTagToDeckMutation.Data
    ) {
      writer.name("addTagsToDeck")
      // The obj wrapper opens and closes the JSON object around the fields that AddTagsToDeck
      // writes.
      AddTagsToDeck.obj(true).toJson(writer, customScalarAdapters, value.addTagsToDeck)
    }
  }

  public object AddTagsToDeck : Adapter<AddTagToDeckMutation.AddTagsToDeck> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddTagToDeckMutation.AddTagsToDeck {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both type checks below depend on __typename, so a missing one stops parsing here with an
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      var _onError: AddTagToDeckMutation.OnError? = null
      // Example: a __typename of "NotFound" matches this set, so msg is read into onError and
      // onDeck stays null; a __typename of "Deck" gives the reverse, and a name in neither set
      // leaves both null.
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound",
          "Unauthorized").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        _onError = reader.run {
          // The loop above has already moved past __typename, so the reader returns to the start
          // of this object before the fragment adapter reads its own fields.
          rewind()
          OnError.fromJson(reader, customScalarAdapters)
        }
      }
      // This check does not depend on the error branch; with the type names given, at most one of
      // the two fragments is filled.
      var _onDeck: AddTagToDeckMutation.OnDeck? = null
      if (possibleTypes("Deck").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        _onDeck = reader.run {
          rewind()
          OnDeck.fromJson(reader, customScalarAdapters)
        }
      }
      return AddTagToDeckMutation.AddTagsToDeck(
        __typename = __typename,
        onError = _onError,
        onDeck = _onDeck
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddTagToDeckMutation.AddTagsToDeck
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing, and OnError does not open an object of its own, so msg
      // ends up beside __typename in the same JSON object.
      if (value.onError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onError)
      }
      if (value.onDeck != null) {
        OnDeck.toJson(writer, customScalarAdapters, value.onDeck)
      }
    }
  }

  public object OnError : Adapter<AddTagToDeckMutation.OnError> {
    public val RESPONSE_NAMES: List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddTagToDeckMutation.OnError {
      var _msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg is nullable, so a JSON null is stored as null rather than rejected.
          0 -> _msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If msg is absent there is no missingField check, so it is also null.
      return AddTagToDeckMutation.OnError(
        msg = _msg
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddTagToDeckMutation.OnError
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }

  public object OnDeck : Adapter<AddTagToDeckMutation.OnDeck> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddTagToDeckMutation.OnDeck {
      var _id: String? = null
      var _tags: AddTagToDeckMutation.Tags? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // tags is polymorphic, so it is buffered like addTagsToDeck to let Tags rewind over it.
          1 -> _tags = Tags.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An OnDeck needs both id and tags; if either is absent, missingField throws.
      return AddTagToDeckMutation.OnDeck(
        id = _id ?: missingField(reader, "id"),
        tags = _tags ?: missingField(reader, "tags")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddTagToDeckMutation.OnDeck
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("tags")
      Tags.obj(true).toJson(writer, customScalarAdapters, value.tags)
    }
  }

  public object Tags : Adapter<AddTagToDeckMutation.Tags> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddTagToDeckMutation.Tags {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename there is no way to tell whether the TagList fragment applies, so
      // parsing fails here.
      check(__typename != null) {
        "__typename was not found"
      }
      var _onTagList: AddTagToDeckMutation.OnTagList? = null
      // Only the type name "TagList" fills onTagList; for any other type name, Tags carries only
      // its __typename.
      if (possibleTypes("TagList").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        _onTagList = reader.run {
          rewind()
          OnTagList.fromJson(reader, customScalarAdapters)
        }
      }
      return AddTagToDeckMutation.Tags(
        __typename = __typename,
        onTagList = _onTagList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddTagToDeckMutation.Tags
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onTagList != null) {
        OnTagList.toJson(writer, customScalarAdapters, value.onTagList)
      }
    }
  }

  public object OnTagList : Adapter<AddTagToDeckMutation.OnTagList> {
    public val RESPONSE_NAMES: List<String> = listOf("list")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddTagToDeckMutation.OnTagList {
      var _list: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list adapter reads a JSON array of strings; an empty array yields an empty list,
          // which is accepted.
          0 -> _list = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only an absent list throws; an empty one passes.
      return AddTagToDeckMutation.OnTagList(
        list = _list ?: missingField(reader, "list")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddTagToDeckMutation.OnTagList
    ) {
      writer.name("list")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.list)
    }
  }
}

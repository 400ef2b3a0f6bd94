/*
 * Converts the JSON response of UserDecksQuery to and from its Kotlin model classes using Apollo
 * Kotlin adapters. Data reads getUser. GetUser chooses OnUser or OnError from __typename. OnUser
 * reads userDecks, whose adapter chooses OnDeckList or OnNotFound, and each deck entry nests
 * Progress and CardCount, which each choose an integer-value fragment. A polymorphic object is
 * read twice: first for __typename, then once more for each fragment whose type set contains that
 * name, after rewinding the reader. Writing mirrors this by emitting __typename and then the
 * fields of every non-null fragment into the same JSON object.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import se.misavex.shared.graphql.UserDecksQuery

/**
 * One adapter object per selection level, and the adapters call each other by object name. The
 * object named List shadows Kotlin's List, so collection types in this file are written as
 * kotlin.collections.List.
 */
object UserDecksQuery_ResponseAdapter {
  object Data : Adapter<UserDecksQuery.Data> {
    /**
     * selectName returns indices into this list, so its order must stay aligned with the numbered
     * branches of the when in fromJson.
     */
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("getUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDecksQuery.Data {
      var getUser: UserDecksQuery.GetUser? = null
      // selectName gives the index of the next field found in RESPONSE_NAMES and -1 once the
      // object has no more fields, which lands in else and ends the loop. A repeated key
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what allows GetUser.fromJson to rewind
          // the reader and read it again.
          0 -> getUser = GetUser.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when getUser never appeared, so Data is never built with a null user.
      return UserDecksQuery.Data(
        getUser = getUser ?: missingField(reader, "getUser")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDecksQuery.Data) {
      writer.name("getUser")
      // The obj wrapper writes the braces around the fields that GetUser.toJson emits; GetUser
      // itself only writes names and values.
      GetUser.obj(true).toJson(writer, customScalarAdapters, value.getUser)
    }
  }

  /**
   * Decodes a union-like result whose concrete type is known only from __typename; at most one of
   * onUser and onError is filled, since the two type sets share no name.
   */
  object GetUser : Adapter<UserDecksQuery.GetUser> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDecksQuery.GetUser {
      var __typename: String? = null
      // This first pass only captures __typename; other fields in the object are passed over and
      // picked up later by the fragment adapters.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every fragment check below depends on the typename, so if it is absent an
      // IllegalStateException is thrown instead of a partial object being returned.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Once the typename is known, the reader is rewound to read each matching fragment
      var onUser: UserDecksQuery.OnUser? = null
      // Example: __typename "User" fills onUser and leaves onError null; "Unauthorized" does the
      // reverse; a name in neither set returns a GetUser with both fragments null.
      if (possibleTypes("User").evaluate(customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // OnUser re-reads the same object from its start and keeps only userDecks and id, passing
        // over __typename.
        onUser = OnUser.fromJson(reader, customScalarAdapters)
      }
      var onError: UserDecksQuery.OnError? = null
      // Four distinct error type names all map to the single OnError fragment, so the caller tells
      // them apart only through __typename.
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onError = OnError.fromJson(reader, customScalarAdapters)
      }
      return UserDecksQuery.GetUser(
        __typename = __typename,
        onUser = onUser,
        onError = onError
      )
    }

    /**
     * Fragment fields are written flat into the same JSON object after __typename, matching how
     * fromJson reads one object per fragment. A null fragment writes nothing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDecksQuery.GetUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onUser != null) {
        OnUser.toJson(writer, customScalarAdapters, value.onUser)
      }
      if (value.onError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onError)
      }
    }
  }

  object OnUser : Adapter<UserDecksQuery.OnUser> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("userDecks", "id")

    /**
     * Reads the user branch. Both fields are required, and missingField throws if either is
     * absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDecksQuery.OnUser {
      var userDecks: UserDecksQuery.UserDecks? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // userDecks is itself polymorphic, so it is buffered with obj(true) so that UserDecks
          // can rewind it.
          0 -> userDecks = UserDecks.obj(true).fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserDecksQuery.OnUser(
        userDecks = userDecks ?: missingField(reader, "userDecks"),
        id = id ?: missingField(reader, "id")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDecksQuery.OnUser) {
      writer.name("userDecks")
      // The same buffered wrapper is used for writing so the braces and fields line up with what
      // fromJson expects.
      UserDecks.obj(true).toJson(writer, customScalarAdapters, value.userDecks)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same dispatch pattern as GetUser. "DeckList" fills onDeckList and "NotFound" fills onNotFound;
   * any other typename leaves both null.
   */
  object UserDecks : Adapter<UserDecksQuery.UserDecks> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDecksQuery.UserDecks {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a typename neither fragment could be selected, so this throws rather than
      // returning an empty result.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      var onDeckList: UserDecksQuery.OnDeckList? = null
      if (possibleTypes("DeckList").evaluate(customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onDeckList = OnDeckList.fromJson(reader, customScalarAdapters)
      }
      var onNotFound: UserDecksQuery.OnNotFound? = null
      if (possibleTypes("NotFound").evaluate(customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNotFound = OnNotFound.fromJson(reader, customScalarAdapters)
      }
      return UserDecksQuery.UserDecks(
        __typename = __typename,
        onDeckList = onDeckList,
        onNotFound = onNotFound
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDecksQuery.UserDecks) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onDeckList != null) {
        OnDeckList.toJson(writer, customScalarAdapters, value.onDeckList)
      }
      if (value.onNotFound != null) {
        OnNotFound.toJson(writer, customScalarAdapters, value.onNotFound)
      }
    }
  }

  /**
   * Decodes the successful deck branch: an array of deck entries plus a required hasNext flag.
   */
  object OnDeckList : Adapter<UserDecksQuery.OnDeckList> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("list", "hasNext")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDecksQuery.OnDeckList {
      var list: kotlin.collections.List<UserDecksQuery.List>? = null
      var hasNext: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and decodes each element with the List adapter. obj() is
          // unbuffered here because List does no rewinding. An empty array yields an empty Kotlin
          // list, not a missing field.
          0 -> list = List.obj().list().fromJson(reader,
              customScalarAdapters)
          1 -> hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing list or hasNext throws via missingField; a present but empty list is accepted.
      return UserDecksQuery.OnDeckList(
        list = list ?: missingField(reader, "list"),
        hasNext = hasNext ?: missingField(reader, "hasNext")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDecksQuery.OnDeckList) {
      writer.name("list")
      List.obj().list().toJson(writer, customScalarAdapters, value.list)
      writer.name("hasNext")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)
    }
  }

  /**
   * Decodes one deck entry. No fragment dispatch happens at this level, so __typename is read as
   * an ordinary required field in the same single pass.
   */
  object List : Adapter<UserDecksQuery.List> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "title", "description", "progress",
        "cardCount", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDecksQuery.List {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var progress: UserDecksQuery.Progress? = null
      var cardCount: UserDecksQuery.CardCount? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // description is the only optional field here. Absent or JSON null both leave it null
          // and never reach missingField.
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // progress and cardCount each dispatch on their own __typename, so they need the
          // buffered obj(true) wrapper.
          3 -> progress = Progress.obj(true).fromJson(reader, customScalarAdapters)
          4 -> cardCount = CardCount.obj(true).fromJson(reader,
              customScalarAdapters)
          5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Five fields are required and checked one by one; the first one absent throws, so later
      // ones are not reached.
      return UserDecksQuery.List(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title"),
        description = description,
        progress = progress ?: missingField(reader, "progress"),
        cardCount = cardCount ?: missingField(reader, "cardCount"),
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order. A null description is emitted as an explicit
     * JSON null rather than being omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDecksQuery.List) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("progress")
      Progress.obj(true).toJson(writer, customScalarAdapters, value.progress)
      writer.name("cardCount")
      CardCount.obj(true).toJson(writer, customScalarAdapters, value.cardCount)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Wraps the progress value. Only a "ReturnInteger" typename produces onReturnInteger; any other
   * typename keeps the object with a null fragment.
   */
  object Progress : Adapter<UserDecksQuery.Progress> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDecksQuery.Progress {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the progress object carries no __typename.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      var onReturnInteger: UserDecksQuery.OnReturnInteger? = null
      if (possibleTypes("ReturnInteger").evaluate(customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onReturnInteger = OnReturnInteger.fromJson(reader, customScalarAdapters)
      }
      return UserDecksQuery.Progress(
        __typename = __typename,
        onReturnInteger = onReturnInteger
      )
    }

    /**
     * Writes __typename first and the value field only when the fragment is present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDecksQuery.Progress) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onReturnInteger != null) {
        OnReturnInteger.toJson(writer, customScalarAdapters, value.onReturnInteger)
      }
    }
  }

  /**
   * The integer payload of Progress. value must be present, so an object without it throws through
   * missingField.
   */
  object OnReturnInteger : Adapter<UserDecksQuery.OnReturnInteger> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDecksQuery.OnReturnInteger {
      var value: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserDecksQuery.OnReturnInteger(
        value = value ?: missingField(reader, "value")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDecksQuery.OnReturnInteger) {
      writer.name("value")
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Mirrors Progress exactly, but the fragment it builds is OnReturnInteger1, a separate model
   * class, so the progress and card-count fragments are not interchangeable types.
   */
  object CardCount : Adapter<UserDecksQuery.CardCount> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDecksQuery.CardCount {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same precondition as the other polymorphic adapters: the typename must be present before
      // any fragment is considered.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      var onReturnInteger: UserDecksQuery.OnReturnInteger1? = null
      if (possibleTypes("ReturnInteger").evaluate(customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onReturnInteger = OnReturnInteger1.fromJson(reader, customScalarAdapters)
      }
      return UserDecksQuery.CardCount(
        __typename = __typename,
        onReturnInteger = onReturnInteger
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDecksQuery.CardCount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onReturnInteger != null) {
        OnReturnInteger1.toJson(writer, customScalarAdapters, value.onReturnInteger)
      }
    }
  }

  /**
   * The integer payload of CardCount, with the same required value field as OnReturnInteger.
   */
  object OnReturnInteger1 : Adapter<UserDecksQuery.OnReturnInteger1> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDecksQuery.OnReturnInteger1 {
      var value: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserDecksQuery.OnReturnInteger1(
        value = value ?: missingField(reader, "value")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDecksQuery.OnReturnInteger1) {
      writer.name("value")
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * msg is optional, so an object with no msg field still decodes, as OnNotFound(msg = null).
   */
  object OnNotFound : Adapter<UserDecksQuery.OnNotFound> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDecksQuery.OnNotFound {
      var msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField call here: an absent msg is accepted and becomes null.
      return UserDecksQuery.OnNotFound(
        msg = msg
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDecksQuery.OnNotFound) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }

  /**
   * Shares the shape of OnNotFound but is used under GetUser for all four error typenames listed
   * there.
   */
  object OnError : Adapter<UserDecksQuery.OnError> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDecksQuery.OnError {
      var msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in OnNotFound, a missing msg becomes null instead of raising an error.
      return UserDecksQuery.OnError(
        msg = msg
      )
    }

    /**
     * A null msg is written as an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDecksQuery.OnError) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }
}

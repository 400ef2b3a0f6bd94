/*
 * Converts the DeckQuery JSON response to and from its Kotlin model, with one adapter object for
 * each nested selection. Reading starts at Data, which passes the "getDeck" object to GetDeck.
 * GetDeck, Tags and User first read only "__typename". Each then rewinds the reader and reads the
 * same object again through a branch adapter for every type condition that matches, leaving the
 * other branches null. Cards always rewinds and hands the whole object to the CardItem fragment
 * adapter. Writing walks the same tree and emits only the type branches that are non-null.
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
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import se.misavex.shared.graphql.DeckQuery
import se.misavex.shared.graphql.fragment.CardItemImpl_ResponseAdapter

object DeckQuery_ResponseAdapter {
  object Data : Adapter<DeckQuery.Data> {
    /**
     * selectName returns the position of the matched key in this list, so the order here fixes the
     * numbers used in the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("getDeck")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeckQuery.Data {
      var _getDeck: DeckQuery.GetDeck? = null
      // The loop ends at the first selectName result that is not an index in RESPONSE_NAMES; every
      // index that matches stores its value and loops again.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the nested JSON object in buffered form, which is what lets GetDeck
          // call rewind on it afterwards.
          0 -> _getDeck = GetDeck.obj(true).fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // If "getDeck" never appeared, missingField throws rather than building a Data with a null
      // inside.
      return DeckQuery.Data(
        getDeck = _getDeck ?: missingField(reader, "getDeck")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeckQuery.Data) {
      writer.name("getDeck")
      GetDeck.obj(true).toJson(writer, customScalarAdapters, value.getDeck)
    }
  }

  object GetDeck : Adapter<DeckQuery.GetDeck> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeckQuery.GetDeck {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // Branch selection depends on __typename, so reading stops here with an
      // IllegalStateException when the key is absent.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var onError: DeckQuery.OnError? = null

      // evaluate checks __typename against the listed types and also takes the false variables and
      // deferred fragment identifiers into account. For example, "NotFound" fills onError and
      // leaves onDeck null, "Deck" fills only onDeck, and a typename in neither list leaves both
      // null.
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding returns to the start of the buffered object, so OnError sees every key again,
        // including __typename, which the first pass already consumed.
        reader.rewind()
        onError = OnError.fromJson(reader, customScalarAdapters)
      }
      
      var onDeck: DeckQuery.OnDeck? = null

      // This check is a separate if and not an else branch, and each branch does its own rewind,
      // so the order of the two checks does not affect the result.
      if (possibleTypes("Deck").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onDeck = OnDeck.fromJson(reader, customScalarAdapters)
      }
      
      return DeckQuery.GetDeck(
        __typename = __typename,
        onError = onError,
        onDeck = onDeck
      )
    }

    /**
     * The branch adapters write their fields without opening a new object, so the fields of a
     * present branch are merged flat into the same JSON object after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeckQuery.GetDeck) {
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

  object OnError : Adapter<DeckQuery.OnError> {
    val RESPONSE_NAMES: List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeckQuery.OnError {
      var msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg is nullable and has no missingField check, so a missing "msg" key gives an OnError
          // whose msg is null.
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      return DeckQuery.OnError(
        msg = msg
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeckQuery.OnError) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }

  object OnDeck : Adapter<DeckQuery.OnDeck> {
    /**
     * Indices used below: 0 id, 1 title, 2 description, 3 public, 4 cards, 5 tags, 6 user.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "public", "cards", "tags", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeckQuery.OnDeck {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var public: Boolean? = null
      var cards: DeckQuery.Cards? = null
      var tags: DeckQuery.Tags? = null
      var user: DeckQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) 
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters) 
          // description is the only field here that is allowed to be absent or null in the built
          // model.
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
          3 -> public = BooleanAdapter.fromJson(reader, customScalarAdapters) 
          // cards, tags and user are each read as a buffered object, because their own adapters
          // rewind to pick branches or fragments.
          4 -> cards = Cards.obj(true).fromJson(reader, customScalarAdapters) 
          5 -> tags = Tags.obj(true).fromJson(reader, customScalarAdapters) 
          6 -> user = User.obj(true).fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // Every field except description must have been seen, otherwise missingField throws while
      // the constructor arguments are evaluated.
      return DeckQuery.OnDeck(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title"),
        description = description,
        public = public ?: missingField(reader, "public"),
        cards = cards ?: missingField(reader, "cards"),
        tags = tags ?: missingField(reader, "tags"),
        user = user ?: missingField(reader, "user")
      )
    }

    /**
     * Fields are always written in this fixed order, whatever order they had in the JSON that was
     * read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeckQuery.OnDeck) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("public")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.public)
      writer.name("cards")
      Cards.obj(true).toJson(writer, customScalarAdapters, value.cards)
      writer.name("tags")
      Tags.obj(true).toJson(writer, customScalarAdapters, value.tags)
      writer.name("user")
      User.obj(true).toJson(writer, customScalarAdapters, value.user)
    }
  }

  object Cards : Adapter<DeckQuery.Cards> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeckQuery.Cards {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // Unlike the type-conditioned adapters, Cards rewinds unconditionally, so the CardItem
      // fragment always reads the full object.
      reader.rewind()
      val cardItem = CardItemImpl_ResponseAdapter.CardItem.fromJson(reader, customScalarAdapters)
      // A missing __typename is reported through missingField only after the fragment has been
      // read, not by an exception raised before it.
      return DeckQuery.Cards(
        __typename = __typename ?: missingField(reader, "__typename"),
        cardItem = cardItem
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeckQuery.Cards) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, with no
      // separate name written for them.
      CardItemImpl_ResponseAdapter.CardItem.toJson(writer, customScalarAdapters, value.cardItem)
    }
  }

  object Tags : Adapter<DeckQuery.Tags> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeckQuery.Tags {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // Same rule as in GetDeck: without __typename, no branch can be chosen.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var onTagList: DeckQuery.OnTagList? = null

      // TagList is the only branch here, so any other typename yields a Tags whose onTagList is
      // null.
      if (possibleTypes("TagList").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onTagList = OnTagList.fromJson(reader, customScalarAdapters)
      }
      
      return DeckQuery.Tags(
        __typename = __typename,
        onTagList = onTagList
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeckQuery.Tags) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onTagList != null) {
        OnTagList.toJson(writer, customScalarAdapters, value.onTagList)
      }
    }
  }

  object OnTagList : Adapter<DeckQuery.OnTagList> {
    val RESPONSE_NAMES: List<String> = listOf("list")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeckQuery.OnTagList {
      var list: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() wraps StringAdapter so it reads a JSON array and decodes each element as a
          // string.
          0 -> list = StringAdapter.list().fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // An empty array is a valid value, and only a missing "list" key makes missingField throw.
      return DeckQuery.OnTagList(
        list = list ?: missingField(reader, "list")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeckQuery.OnTagList) {
      writer.name("list")
      // The list is written back as a JSON array in the same element order.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.list)
    }
  }

  object User : Adapter<DeckQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeckQuery.User {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var onUser: DeckQuery.OnUser? = null

      // User is the only branch here, so any other typename leaves onUser null.
      if (possibleTypes("User").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onUser = OnUser.fromJson(reader, customScalarAdapters)
      }
      
      return DeckQuery.User(
        __typename = __typename,
        onUser = onUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeckQuery.User) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onUser != null) {
        OnUser.toJson(writer, customScalarAdapters, value.onUser)
      }
    }
  }

  object OnUser : Adapter<DeckQuery.OnUser> {
    val RESPONSE_NAMES: List<String> = listOf("id", "username")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeckQuery.OnUser {
      var id: String? = null
      var username: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) 
          1 -> username = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // Both id and username are required, so an object missing either key makes missingField
      // throw.
      return DeckQuery.OnUser(
        id = id ?: missingField(reader, "id"),
        username = username ?: missingField(reader, "username")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeckQuery.OnUser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("username")
      StringAdapter.toJson(writer, customScalarAdapters, value.username)
    }
  }
}

/*
 * Converts between JSON and the typed result of StudyLanguageCardsQuery: the user's card list, one
 * page at a time, with each card's level, last attempt time and shared card details. Parsing
 * starts at Data, which hands the "getUser" object down through nested adapters in the order of
 * the JSON tree. Where an object may be one of several types, its adapter first reads only
 * __typename and then, if the type matches, rewinds and reads the same object again through the
 * matching On… adapter. Nested objects are reached through obj(true), which buffers them so these
 * rewinds can replay the fields. Each toJson writes only names and values; the enclosing object is
 * opened and closed by its caller.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.adapter.KotlinxLocalDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import kotlinx.datetime.LocalDateTime
import se.misavex.shared.graphql.StudyLanguageCardsQuery
import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.shared.graphql.fragment.CardDetailImpl_ResponseAdapter

/**
 * Holds one adapter per selection level of the query; each is a stateless singleton, so the same
 * instance serves every parse.
 */
public object StudyLanguageCardsQuery_ResponseAdapter {
  public object GetUser : Adapter<StudyLanguageCardsQuery.GetUser> {
    /**
     * Only __typename is matched on the first pass; selectName skips every other field, so
     * userCards and id are read later by OnUser after the rewind.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "__typename"
    )


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudyLanguageCardsQuery.GetUser {
      var __typename: String? = null

      var onUser: StudyLanguageCardsQuery.OnUser? = null
      // selectName gives the index of the next listed name and returns -1 once the object has no
      // more listed names, which ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the type check below cannot run, so parsing stops here instead of
      // yielding a half-built GetUser.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // True when __typename is User. For example {"__typename":"User","userCards":{…},"id":"u1"}
      // sets onUser, while any other type name leaves onUser null and only __typename is kept.
      if (possibleTypes("User").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Needs the buffered reader from GetUser.obj(true) in Data; OnUser then reads the object
        // from its first field.
        reader.rewind()
        onUser = OnUser.fromJson(reader, customScalarAdapters)
      }
      return StudyLanguageCardsQuery.GetUser(
        __typename = __typename,
        onUser = onUser
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyLanguageCardsQuery.GetUser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null onUser writes just __typename, and the OnUser fields otherwise join this same
      // object because OnUser.toJson writes no braces of its own.
      if (value.onUser != null) {
        OnUser.toJson(writer, customScalarAdapters, value.onUser)
      }
    }
  }

  // Get from type: User
  public object OnUser : Adapter<StudyLanguageCardsQuery.OnUser> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "userCards",
      "id"
    )


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudyLanguageCardsQuery.OnUser {
      var userCards: StudyLanguageCardsQuery.UserCards? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the userCards object so UserCards can rewind into it after checking
          // its type.
          0 -> userCards = UserCards.obj(true).fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField never returns, so a User object lacking userCards or id fails the whole parse
      // rather than producing a partial OnUser.
      return StudyLanguageCardsQuery.OnUser(
        userCards = userCards ?: missingField(reader, "userCards"),
        id = id ?: missingField(reader, "id")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyLanguageCardsQuery.OnUser,
    ) {
      // No beginObject here: these names are written into the object that GetUser's caller already
      // opened.
      writer.name("userCards")
      UserCards.obj(true).toJson(writer, customScalarAdapters, value.userCards)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object UserCards : Adapter<StudyLanguageCardsQuery.UserCards> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "__typename"
    )


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudyLanguageCardsQuery.UserCards {
      var __typename: String? = null

      var onCardList: StudyLanguageCardsQuery.OnCardList? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Same two-pass pattern as GetUser: onCardList is filled only when __typename is CardList,
      // otherwise it stays null.
      if (possibleTypes("CardList").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onCardList = OnCardList.fromJson(reader, customScalarAdapters)
      }
      return StudyLanguageCardsQuery.UserCards(
        __typename = __typename,
        onCardList = onCardList
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyLanguageCardsQuery.UserCards,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Skipping a null onCardList mirrors the parse side, where a non-matching type leaves it
      // null.
      if (value.onCardList != null) {
        OnCardList.toJson(writer, customScalarAdapters, value.onCardList)
      }
    }
  }

  // Get from type: CardList
  public object OnCardList : Adapter<StudyLanguageCardsQuery.OnCardList> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "list",
      "hasNext"
    )


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudyLanguageCardsQuery.OnCardList {
      var list: kotlin.collections.List<StudyLanguageCardsQuery.List>? = null
      var hasNext: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The array is read element by element, each element buffered by obj(true) so List can
          // rewind it for the CardDetail fragment; an empty array gives an empty list, not a
          // missing field.
          0 -> list = List.obj(true).list().fromJson(reader, customScalarAdapters)
          // hasNext is a required Boolean; both fields must be present or missingField aborts the
          // parse.
          1 -> hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StudyLanguageCardsQuery.OnCardList(
        list = list ?: missingField(reader, "list"),
        hasNext = hasNext ?: missingField(reader, "hasNext")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyLanguageCardsQuery.OnCardList,
    ) {
      writer.name("list")
      List.obj(true).list().toJson(writer, customScalarAdapters, value.list)
      writer.name("hasNext")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)
    }
  }

  public object List : Adapter<StudyLanguageCardsQuery.List> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "__typename",
      "level",
      "lastAttempt",
      "id"
    )


    /**
     * Reads the card's own fields in one pass, then parses the same object a second time for the
     * CardDetail fragment.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudyLanguageCardsQuery.List {
      var __typename: String? = null
      var level: StudyLanguageCardsQuery.Level? = null
      var lastAttempt: StudyLanguageCardsQuery.LastAttempt? = null
      var id: String? = null
      var cardDetail: CardDetail? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> level = Level.obj(true).fromJson(reader, customScalarAdapters)
          2 -> lastAttempt = LastAttempt.obj(true).fromJson(reader, customScalarAdapters)
          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment adapter picks out its own fields from the replayed object, so cardDetail is
      // always set when this method returns normally.
      cardDetail = CardDetailImpl_ResponseAdapter.CardDetail.fromJson(reader, customScalarAdapters)
      // Unlike the type-checking adapters, a missing __typename here goes through missingField
      // rather than IllegalStateException.
      return StudyLanguageCardsQuery.List(
        __typename = __typename ?: missingField(reader, "__typename"),
        level = level ?: missingField(reader, "level"),
        lastAttempt = lastAttempt ?: missingField(reader, "lastAttempt"),
        id = id ?: missingField(reader, "id"),
        cardDetail = cardDetail
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyLanguageCardsQuery.List,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("level")
      Level.obj(true).toJson(writer, customScalarAdapters, value.level)
      writer.name("lastAttempt")
      LastAttempt.obj(true).toJson(writer, customScalarAdapters, value.lastAttempt)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Written without a name, so the fragment's fields land in the same card object as the
      // fields above.
      CardDetailImpl_ResponseAdapter.CardDetail.toJson(writer, customScalarAdapters,
          value.cardDetail)
    }
  }

  public object Level : Adapter<StudyLanguageCardsQuery.Level> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "__typename"
    )


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudyLanguageCardsQuery.Level {
      var __typename: String? = null

      var onReturnInteger: StudyLanguageCardsQuery.OnReturnInteger? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Level wraps an integer behind a type check: only a ReturnInteger object yields
      // onReturnInteger, any other __typename leaves it null.
      if (possibleTypes("ReturnInteger").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Level is reached through Level.obj(true) in List, which supplies the buffered reader
        // this rewind needs.
        reader.rewind()
        onReturnInteger = OnReturnInteger.fromJson(reader, customScalarAdapters)
      }
      return StudyLanguageCardsQuery.Level(
        __typename = __typename,
        onReturnInteger = onReturnInteger
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyLanguageCardsQuery.Level,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onReturnInteger != null) {
        OnReturnInteger.toJson(writer, customScalarAdapters, value.onReturnInteger)
      }
    }
  }

  // Get from type: ReturnInteger
  public object OnReturnInteger : Adapter<StudyLanguageCardsQuery.OnReturnInteger> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "value"
    )


    /**
     * Reads the required integer "value"; a JSON null or absent value ends in missingField.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudyLanguageCardsQuery.OnReturnInteger {
      var value: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StudyLanguageCardsQuery.OnReturnInteger(
        value = value ?: missingField(reader, "value")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyLanguageCardsQuery.OnReturnInteger,
    ) {
      writer.name("value")
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object LastAttempt : Adapter<StudyLanguageCardsQuery.LastAttempt> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "__typename"
    )


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudyLanguageCardsQuery.LastAttempt {
      var __typename: String? = null

      var onReturnLocalDateTime: StudyLanguageCardsQuery.OnReturnLocalDateTime? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Same pattern for the last attempt: only ReturnLocalDateTime fills onReturnLocalDateTime.
      if (possibleTypes("ReturnLocalDateTime").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onReturnLocalDateTime = OnReturnLocalDateTime.fromJson(reader, customScalarAdapters)
      }
      return StudyLanguageCardsQuery.LastAttempt(
        __typename = __typename,
        onReturnLocalDateTime = onReturnLocalDateTime
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyLanguageCardsQuery.LastAttempt,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onReturnLocalDateTime != null) {
        OnReturnLocalDateTime.toJson(writer, customScalarAdapters, value.onReturnLocalDateTime)
      }
    }
  }

  // Get from type: ReturnLocalDateTime
  public object OnReturnLocalDateTime : Adapter<StudyLanguageCardsQuery.OnReturnLocalDateTime> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "value"
    )


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudyLanguageCardsQuery.OnReturnLocalDateTime {
      var value: LocalDateTime? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // KotlinxLocalDateTimeAdapter turns the JSON value into a kotlinx.datetime LocalDateTime
          // and back again in toJson below.
          0 -> value = KotlinxLocalDateTimeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A ReturnLocalDateTime object without a value fails the parse through missingField.
      return StudyLanguageCardsQuery.OnReturnLocalDateTime(
        value = value ?: missingField(reader, "value")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyLanguageCardsQuery.OnReturnLocalDateTime,
    ) {
      writer.name("value")
      KotlinxLocalDateTimeAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  // Get from the Query type
  public object Data : Adapter<StudyLanguageCardsQuery.Data> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "getUser"
    )


    /**
     * Entry point for the response's data object; every other adapter in this object is reached
     * from here.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudyLanguageCardsQuery.Data {
      var getUser: StudyLanguageCardsQuery.GetUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering the user object here is what lets GetUser rewind after reading __typename.
          0 -> getUser = GetUser.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without getUser fails with missingField, so callers never receive Data holding
      // a null user.
      return StudyLanguageCardsQuery.Data(
        getUser = getUser ?: missingField(reader, "getUser")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyLanguageCardsQuery.Data,
    ) {
      writer.name("getUser")
      // Mirrors fromJson; the outer data object itself is opened and closed by the caller of
      // Data.toJson.
      GetUser.obj(true).toJson(writer, customScalarAdapters, value.getUser)
    }
  }
}

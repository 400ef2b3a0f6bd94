/*
 * Converts the JSON response of StudyDeckCardsQuery into its Kotlin model and writes the model
 * back, with one adapter object for each nested selection. Data reads getDeck. Its Deck branch
 * holds cards, whose CardList branch holds the card entries and hasNext. Each entry carries level
 * and lastAttempt wrappers plus the CardDetail fragment. The polymorphic adapters read __typename
 * first, then rewind the same object and pass it to the matching branch adapter, so nested objects
 * are opened through obj(true), which buffers them so they can be read again. On write, each
 * adapter emits bare fields into an object opened by its obj wrapper, so branch and fragment
 * fields share the parent's JSON object.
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
import se.misavex.shared.graphql.StudyDeckCardsQuery
import se.misavex.shared.graphql.fragment.CardDetailImpl_ResponseAdapter

/**
 * Contains only adapter objects whose sole fields are immutable name lists, so no state carries
 * over from one call to the next.
 */
public object StudyDeckCardsQuery_ResponseAdapter {
  public object Data : Adapter<StudyDeckCardsQuery.Data> {
    /**
     * A name's position in this list is the branch number matched in the when below, so reordering
     * the list means renumbering those branches.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("getDeck")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StudyDeckCardsQuery.Data {
      // Stays null if the key never appears, and then missingField throws instead of building
      // Data.
      var _getDeck: StudyDeckCardsQuery.GetDeck? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the getDeck object so GetDeck can rewind to its start after reading
          // __typename.
          0 -> _getDeck = GetDeck.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StudyDeckCardsQuery.Data(
        getDeck = _getDeck ?: missingField(reader, "getDeck")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyDeckCardsQuery.Data
    ) {
      // Only the key is written here; obj(true) opens and closes the object around the bare fields
      // GetDeck writes.
      writer.name("getDeck")
      GetDeck.obj(true).toJson(writer, customScalarAdapters, value.getDeck)
    }
  }

  public object GetDeck : Adapter<StudyDeckCardsQuery.GetDeck> {
    /**
     * Only __typename is selected at this level; the Deck-specific fields are picked up in the
     * second pass by OnDeck.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StudyDeckCardsQuery.GetDeck {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, since no branch can be chosen without
      // it.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      var _onDeck: StudyDeckCardsQuery.OnDeck? = null
      // Tests the type name against "Deck", taking into account any false variables and deferred
      // fragments in customScalarAdapters. For example, "Deck" leads to a filled onDeck, while any
      // other name leaves onDeck null and cards and id unread.
      if (possibleTypes("Deck").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Moves back to the first key of the buffered object so OnDeck scans the same fields again
        // from the start.
        reader.rewind()
        _onDeck = OnDeck.fromJson(reader, customScalarAdapters)
      }
      return StudyDeckCardsQuery.GetDeck(
        __typename = __typename,
        onDeck = _onDeck
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyDeckCardsQuery.GetDeck
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The Deck fields go into the same object as __typename, giving the flat shape that fromJson
      // reads.
      if (value.onDeck != null) {
        OnDeck.toJson(writer, customScalarAdapters, value.onDeck)
      }
    }
  }

  public object OnDeck : Adapter<StudyDeckCardsQuery.OnDeck> {
    /**
     * This order fixes indices 0 and 1 below; the JSON keys themselves may arrive in either order,
     * because selectName matches by name.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("cards", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StudyDeckCardsQuery.OnDeck {
      var _cards: StudyDeckCardsQuery.Cards? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cards = Cards.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so an absent cards or id throws through missingField.
      return StudyDeckCardsQuery.OnDeck(
        cards = _cards ?: missingField(reader, "cards"),
        id = _id ?: missingField(reader, "id")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyDeckCardsQuery.OnDeck
    ) {
      writer.name("cards")
      // cards is a nested object, so it is written through obj(true), just as it is read.
      Cards.obj(true).toJson(writer, customScalarAdapters, value.cards)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object Cards : Adapter<StudyDeckCardsQuery.Cards> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StudyDeckCardsQuery.Cards {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkNotNull(__typename) {
        "__typename was not found"
      }
      var _onCardList: StudyDeckCardsQuery.OnCardList? = null
      // Uses the same pattern as GetDeck: only a "CardList" type name fills onCardList, and
      // otherwise list and hasNext stay unread and onCardList is null.
      if (possibleTypes("CardList").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Replays the buffered cards object so OnCardList finds list and hasNext regardless of
        // where __typename appeared.
        reader.rewind()
        _onCardList = OnCardList.fromJson(reader, customScalarAdapters)
      }
      return StudyDeckCardsQuery.Cards(
        __typename = __typename,
        onCardList = _onCardList
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyDeckCardsQuery.Cards
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onCardList != null) {
        OnCardList.toJson(writer, customScalarAdapters, value.onCardList)
      }
    }
  }

  public object OnCardList : Adapter<StudyDeckCardsQuery.OnCardList> {
    /**
     * list holds the card entries, and hasNext is the Boolean sent beside them; both are required.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("list", "hasNext")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StudyDeckCardsQuery.OnCardList {
      var _list: kotlin.collections.List<StudyDeckCardsQuery.List>? = null
      var _hasNext: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() applies List.obj(true) to each array element, so every entry is buffered on its
          // own and an empty array gives an empty Kotlin list.
          0 -> _list = List.obj(true).list().fromJson(reader,
              customScalarAdapters)
          1 -> _hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StudyDeckCardsQuery.OnCardList(
        list = _list ?: missingField(reader, "list"),
        hasNext = _hasNext ?: missingField(reader, "hasNext")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyDeckCardsQuery.OnCardList
    ) {
      writer.name("list")
      // Writes the entries as a JSON array, with each element produced by List inside its own
      // object.
      List.obj(true).list().toJson(writer, customScalarAdapters,
          value.list)

      writer.name("hasNext")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)
    }
  }

  public object List : Adapter<StudyDeckCardsQuery.List> {
    /**
     * The adapter is itself named List, so Kotlin lists in this file are written as
     * kotlin.collections.List to avoid the clash.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> =
        listOf("__typename", "level", "lastAttempt", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StudyDeckCardsQuery.List {
      var __typename: String? = null
      // level must be present, but its inner onReturnInteger can still be null when its type name
      // is not ReturnInteger.
      var _level: StudyDeckCardsQuery.Level? = null
      var _lastAttempt: StudyDeckCardsQuery.LastAttempt? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _level = Level.obj(true).fromJson(reader, customScalarAdapters)
          2 -> _lastAttempt = LastAttempt.obj(true).fromJson(reader,
              customScalarAdapters)
          3 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Always rewinds, not only for one type. After the four own fields are read, the whole entry
      // is replayed so the CardDetail fragment adapter can pick its fields from the same object.
      reader.rewind()
      // The fragment is always read and always present, unlike the type-conditioned branches
      // elsewhere in this file.
      val _cardDetail = CardDetailImpl_ResponseAdapter.CardDetail.fromJson(reader, customScalarAdapters)
      // The fragment has already been read by this point, and any of the four own fields that is
      // still missing now throws through missingField.
      return StudyDeckCardsQuery.List(
        __typename = __typename ?: missingField(reader, "__typename"),
        level = _level ?: missingField(reader, "level"),
        lastAttempt = _lastAttempt ?: missingField(reader, "lastAttempt"),
        id = _id ?: missingField(reader, "id"),
        cardDetail = _cardDetail
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyDeckCardsQuery.List
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("level")
      Level.obj(true).toJson(writer, customScalarAdapters, value.level)

      writer.name("lastAttempt")
      LastAttempt.obj(true).toJson(writer, customScalarAdapters,
          value.lastAttempt)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's fields are appended to the same entry object after id, so one JSON object
      // carries both sets.
      CardDetailImpl_ResponseAdapter.CardDetail.toJson(writer, customScalarAdapters, value.cardDetail)
    }
  }

  public object Level : Adapter<StudyDeckCardsQuery.Level> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StudyDeckCardsQuery.Level {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkNotNull(__typename) {
        "__typename was not found"
      }
      var _onReturnInteger: StudyDeckCardsQuery.OnReturnInteger? = null
      // Only "ReturnInteger" fills the branch. For example,
      // {"__typename":"ReturnInteger","value":3} gives a Level whose onReturnInteger.value is 3,
      // while any other type name gives a Level with a null onReturnInteger.
      if (possibleTypes("ReturnInteger").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinds to the start of the buffered level object so OnReturnInteger can find value
        // there.
        reader.rewind()
        _onReturnInteger = OnReturnInteger.fromJson(reader, customScalarAdapters)
      }
      return StudyDeckCardsQuery.Level(
        __typename = __typename,
        onReturnInteger = _onReturnInteger
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyDeckCardsQuery.Level
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // value is written beside __typename in the same object, matching the shape read back in
      // fromJson.
      if (value.onReturnInteger != null) {
        OnReturnInteger.toJson(writer, customScalarAdapters, value.onReturnInteger)
      }
    }
  }

  public object OnReturnInteger : Adapter<StudyDeckCardsQuery.OnReturnInteger> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StudyDeckCardsQuery.OnReturnInteger {
      var _value: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads value as an Int; a missing key later throws through missingField.
          0 -> _value = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StudyDeckCardsQuery.OnReturnInteger(
        `value` = _value ?: missingField(reader, "value")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyDeckCardsQuery.OnReturnInteger
    ) {
      writer.name("value")
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object LastAttempt : Adapter<StudyDeckCardsQuery.LastAttempt> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StudyDeckCardsQuery.LastAttempt {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkNotNull(__typename) {
        "__typename was not found"
      }
      var _onReturnLocalDateTime: StudyDeckCardsQuery.OnReturnLocalDateTime? = null
      // Uses the same check as Level: only "ReturnLocalDateTime" fills onReturnLocalDateTime, and
      // otherwise lastAttempt keeps just its __typename.
      if (possibleTypes("ReturnLocalDateTime").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinds to the start of the buffered lastAttempt object so value can be read in a second
        // pass.
        reader.rewind()
        _onReturnLocalDateTime = OnReturnLocalDateTime.fromJson(reader, customScalarAdapters)
      }
      return StudyDeckCardsQuery.LastAttempt(
        __typename = __typename,
        onReturnLocalDateTime = _onReturnLocalDateTime
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyDeckCardsQuery.LastAttempt
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onReturnLocalDateTime != null) {
        OnReturnLocalDateTime.toJson(writer, customScalarAdapters,
            value.onReturnLocalDateTime)
      }
    }
  }

  public object OnReturnLocalDateTime : Adapter<StudyDeckCardsQuery.OnReturnLocalDateTime> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StudyDeckCardsQuery.OnReturnLocalDateTime {
      var _value: LocalDateTime? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // KotlinxLocalDateTimeAdapter turns the JSON value into a kotlinx.datetime
          // LocalDateTime, so this field needs no custom scalar registered in
          // customScalarAdapters.
          0 -> _value = KotlinxLocalDateTimeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StudyDeckCardsQuery.OnReturnLocalDateTime(
        `value` = _value ?: missingField(reader, "value")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StudyDeckCardsQuery.OnReturnLocalDateTime
    ) {
      writer.name("value")
      // Uses the same adapter as fromJson, so a value written here reads back as the same
      // LocalDateTime.
      KotlinxLocalDateTimeAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}

/*
 * Converts the JSON response of the marketplace decks query into MarketplaceDecksQuery objects and
 * writes them back, with one adapter object for each selection level. Data reads getDecks, whose
 * shape depends on its type: GetDecks reads __typename first, then rewinds and lets OnDeckList or
 * OnNotFound reread the same object. OnDeckList reads an array of decks through List, and each
 * deck's cardCount goes through the same typename-then-rewind step in CardCount and
 * OnReturnInteger. The parent wraps each object that gets rewound with obj(true), so its fields
 * are buffered before they are read twice. A required field that never appears makes parsing throw
 * instead of returning a partial object.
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

import se.misavex.shared.graphql.MarketplaceDecksQuery

object MarketplaceDecksQuery_ResponseAdapter {
  object Data : Adapter<MarketplaceDecksQuery.Data> {
    /**
     * The index of a name in this list is what selectName returns, so the order here must match
     * the numbers in the when branches below.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "getDecks",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarketplaceDecksQuery.Data {
      var getDecks: MarketplaceDecksQuery.GetDecks? = null

      // Reads fields until selectName returns an index that no branch handles, which ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the getDecks object because GetDecks rewinds and rereads it for each
          // fragment that matches.
          0 -> getDecks = GetDecks.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing by throwing, which is what lets getDecks be passed as
      // non-null below.
      if (getDecks == null) {
        missingField(reader, "getDecks")
      }
      return MarketplaceDecksQuery.Data(
        getDecks = getDecks
      )
    }

    /**
     * Emits only name/value pairs and no braces, so the caller must open and close the surrounding
     * object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarketplaceDecksQuery.Data,
    ) {
      writer.name("getDecks")
      GetDecks.obj(true).toJson(writer, customScalarAdapters, value.getDecks)
    }
  }

  /**
   * Chooses fragments by __typename: a DeckList fills onDeckList, a NotFound fills onNotFound, and
   * any other type leaves both null.
   */
  object GetDecks : Adapter<MarketplaceDecksQuery.GetDecks> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarketplaceDecksQuery.GetDecks {
      var __typename: String? = null
      var onDeckList: MarketplaceDecksQuery.OnDeckList? = null
      var onNotFound: MarketplaceDecksQuery.OnNotFound? = null

      // Only __typename is taken in this first pass; the fragment adapters read the other fields
      // after a rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the missingField checks elsewhere, this throws IllegalStateException, because no
      // fragment can be chosen without the type.
      check(__typename != null) {
        "__typename was not found"
      }

      // Example: with __typename "DeckList" this test passes, the reader returns to the start of
      // the object and OnDeckList reads list and hasNext; the NotFound test below then fails, so
      // onNotFound stays null.
      if (possibleTypes("DeckList").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Each branch rewinds on its own, so every fragment adapter starts from the first field of
        // the same buffered object.
        reader.rewind()
        onDeckList = OnDeckList.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("NotFound").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNotFound = OnNotFound.fromJson(reader, customScalarAdapters)
      }
      return MarketplaceDecksQuery.GetDecks(__typename, onDeckList, onNotFound)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarketplaceDecksQuery.GetDecks,
    ) {
      // Fragment fields are written into this same object after __typename rather than nested,
      // mirroring how fromJson reads them from one flat object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      value.onDeckList?.let { OnDeckList.toJson(writer, customScalarAdapters, it) }
      value.onNotFound?.let { OnNotFound.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Both list and hasNext are required, so a DeckList object that lacks either of them throws
   * through missingField.
   */
  object OnDeckList : Adapter<MarketplaceDecksQuery.OnDeckList> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "list",
      "hasNext",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarketplaceDecksQuery.OnDeckList {
      var _list: kotlin.collections.List<MarketplaceDecksQuery.List>? = null
      var hasNext: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Deck entries have no type condition to rewind for, so List.obj() is left unbuffered;
          // list() reads the JSON array element by element.
          0 -> _list = List.obj().list().fromJson(reader, customScalarAdapters)
          1 -> hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_list == null) {
        missingField(reader, "list")
      }
      if (hasNext == null) {
        missingField(reader, "hasNext")
      }
      return MarketplaceDecksQuery.OnDeckList(
        list = _list,
        hasNext = hasNext
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarketplaceDecksQuery.OnDeckList,
    ) {
      writer.name("list")
      List.obj().list().toJson(writer, customScalarAdapters, value.list)

      writer.name("hasNext")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)
    }
  }

  /**
   * Because it is named List, this adapter hides Kotlin's List inside the enclosing object, which
   * is why the field types here spell out kotlin.collections.List.
   */
  object List : Adapter<MarketplaceDecksQuery.List> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "id",
      "title",
      "description",
      "cardCount",
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarketplaceDecksQuery.List {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var cardCount: MarketplaceDecksQuery.CardCount? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // description is the only optional deck field: it uses NullableStringAdapter and has no
          // missingField check, so an absent or null description yields null.
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // cardCount is buffered with obj(true) because CardCount rewinds to read its
          // ReturnInteger fragment.
          3 -> cardCount = CardCount.obj(true).fromJson(reader, customScalarAdapters)
          4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      if (cardCount == null) {
        missingField(reader, "cardCount")
      }
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return MarketplaceDecksQuery.List(
        id = id,
        title = title,
        description = description,
        cardCount = cardCount,
        __typename = __typename
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarketplaceDecksQuery.List,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("cardCount")
      CardCount.obj(true).toJson(writer, customScalarAdapters, value.cardCount)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Follows the same typename-first pattern as GetDecks with a single possible type: a
   * ReturnInteger fills onReturnInteger with the count, and any other type leaves it null.
   */
  object CardCount : Adapter<MarketplaceDecksQuery.CardCount> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarketplaceDecksQuery.CardCount {
      var __typename: String? = null
      var onReturnInteger: MarketplaceDecksQuery.OnReturnInteger? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }

      if (possibleTypes("ReturnInteger").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onReturnInteger = OnReturnInteger.fromJson(reader, customScalarAdapters)
      }
      return MarketplaceDecksQuery.CardCount(__typename, onReturnInteger)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarketplaceDecksQuery.CardCount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      value.onReturnInteger?.let { OnReturnInteger.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnReturnInteger : Adapter<MarketplaceDecksQuery.OnReturnInteger> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "value",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarketplaceDecksQuery.OnReturnInteger {
      var value: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // value is a required Int, so an absent value throws instead of defaulting to 0.
      if (value == null) {
        missingField(reader, "value")
      }
      return MarketplaceDecksQuery.OnReturnInteger(
        value = value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarketplaceDecksQuery.OnReturnInteger,
    ) {
      writer.name("value")
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object OnNotFound : Adapter<MarketplaceDecksQuery.OnNotFound> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "msg",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarketplaceDecksQuery.OnNotFound {
      var msg: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg is nullable and never checked, so a NotFound object without msg still parses, with
          // msg set to null.
          0 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarketplaceDecksQuery.OnNotFound(
        msg = msg
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarketplaceDecksQuery.OnNotFound,
    ) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }
}

/*
 * Reads and writes the JSON form of the CardItem fragment through Apollo's JsonReader and
 * JsonWriter. The top-level adapter first reads __typename. It then rewinds the reader and passes
 * the same object to each branch adapter whose type condition matches, so that branch reads its
 * own fields. The card-list branch hands each array element to the List adapter, wrapped as a
 * nested object inside an array. Writing runs the other way: the typename first, then the fields
 * of whichever branches are present, all into one flat object.
 */
package se.misavex.shared.graphql.fragment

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

object CardItemImpl_ResponseAdapter {
  object CardItem : Adapter<se.misavex.shared.graphql.fragment.CardItem> {
    /**
     * Only __typename is looked up in this first pass; the branch fields are read after the rewind
     * below.
     */
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): se.misavex.shared.graphql.fragment.CardItem {
      var __typename: String? = null
      while (true) {
        // Any result other than index 0 ends the loop, so __typename is known before a branch is
        // chosen.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without __typename fails here with an IllegalStateException, not through
      // missingField as in the other adapters.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onNotFound: se.misavex.shared.graphql.fragment.CardItem.OnNotFound? = null
      // True when __typename is "NotFound", taking skipped variables and deferred fragments from
      // the scalar adapters into account. For example, a typename of "CardList" leaves onNotFound
      // null and fills only onCardList.
      if (possibleTypes("NotFound").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding returns the reader to the start of the current object, so the branch adapter
        // finds its fields wherever the first pass stopped.
        reader.rewind()
        _onNotFound = OnNotFound.fromJson(reader, customScalarAdapters)
      }

      var _onCardList: se.misavex.shared.graphql.fragment.CardItem.OnCardList? = null
      // Tested separately from the NotFound branch. A typename matching neither type leaves both
      // branches null and keeps only __typename.
      if (possibleTypes("CardList").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onCardList = OnCardList.fromJson(reader, customScalarAdapters)
      }

      return se.misavex.shared.graphql.fragment.CardItem(
        __typename = __typename,
        onNotFound = _onNotFound,
        onCardList = _onCardList
      )
    }

    /**
     * Branch fields are written into the same object right after __typename, with no wrapper,
     * matching how fromJson reads them back from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: se.misavex.shared.graphql.fragment.CardItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNotFound != null) {
        OnNotFound.toJson(writer, customScalarAdapters, value.onNotFound)
      }
      if (value.onCardList != null) {
        OnCardList.toJson(writer, customScalarAdapters, value.onCardList)
      }
    }
  }

  /**
   * msg is read with the nullable adapter, so a missing or null msg yields OnNotFound(msg = null)
   * rather than an error.
   */
  object OnNotFound : Adapter<se.misavex.shared.graphql.fragment.CardItem.OnNotFound> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("msg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): se.misavex.shared.graphql.fragment.CardItem.OnNotFound {
      var _msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return se.misavex.shared.graphql.fragment.CardItem.OnNotFound(
        msg = _msg
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: se.misavex.shared.graphql.fragment.CardItem.OnNotFound) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }

  /**
   * Both fields are required. If list or hasNext has not been read when the loop ends,
   * missingField fails with that field's name.
   */
  object OnCardList : Adapter<se.misavex.shared.graphql.fragment.CardItem.OnCardList> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("list", "hasNext")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): se.misavex.shared.graphql.fragment.CardItem.OnCardList {
      var _list: kotlin.collections.List<se.misavex.shared.graphql.fragment.CardItem.List>? = null
      var _hasNext: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads each element as a nested JSON object and list() reads the surrounding
          // array, so an empty array gives an empty list, not a missing field.
          0 -> _list = se.misavex.shared.graphql.fragment.CardItemImpl_ResponseAdapter.List.obj().list()
              .fromJson(reader, customScalarAdapters)
          1 -> _hasNext = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return se.misavex.shared.graphql.fragment.CardItem.OnCardList(
        list = _list ?: missingField(reader, "list"),
        hasNext = _hasNext ?: missingField(reader, "hasNext")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: se.misavex.shared.graphql.fragment.CardItem.OnCardList) {
      writer.name("list")
      se.misavex.shared.graphql.fragment.CardItemImpl_ResponseAdapter.List.obj().list()
          .toJson(writer, customScalarAdapters, value.list)
      writer.name("hasNext")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNext)
    }
  }

  object List : Adapter<se.misavex.shared.graphql.fragment.CardItem.List> {
    /**
     * Each position in this list is the matching when index below, so adding or reordering names
     * means changing the branches to match.
     */
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "word", "translation", "language", "transliteration", "article", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): se.misavex.shared.graphql.fragment.CardItem.List {
      var _id: String? = null
      var _word: String? = null
      var _translation: String? = null
      var _language: String? = null
      var _transliteration: String? = null
      var _article: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _word = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _translation = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _language = StringAdapter.fromJson(reader, customScalarAdapters)
          // transliteration and article use the nullable adapter and may be absent; the other five
          // fields are required.
          4 -> _transliteration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _article = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, an element without word fails here through missingField naming "word", while
      // one without article gets article = null.
      return se.misavex.shared.graphql.fragment.CardItem.List(
        id = _id ?: missingField(reader, "id"),
        word = _word ?: missingField(reader, "word"),
        translation = _translation ?: missingField(reader, "translation"),
        language = _language ?: missingField(reader, "language"),
        transliteration = _transliteration,
        article = _article,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order, with a null transliteration or article written
     * as an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: se.misavex.shared.graphql.fragment.CardItem.List) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("word")
      StringAdapter.toJson(writer, customScalarAdapters, value.word)

      writer.name("translation")
      StringAdapter.toJson(writer, customScalarAdapters, value.translation)

      writer.name("language")
      StringAdapter.toJson(writer, customScalarAdapters, value.language)

      writer.name("transliteration")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transliteration)

      writer.name("article")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.article)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}

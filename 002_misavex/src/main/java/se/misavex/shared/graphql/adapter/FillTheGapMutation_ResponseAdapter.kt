/*
 * Converts the fill-the-gap mutation's JSON response into FillTheGapMutation model objects, and
 * writes them back to JSON. Data reads the top-level field and passes it to FillTheGap. FillTheGap
 * reads __typename, then rewinds and reparses the same object as OnError, OnFillTheGapQuestionList
 * or neither, depending on the type. Each list element goes through List, and its card goes
 * through Card. Card also rewinds, so that the CardDetail fragment can be read from the same
 * object. Because FillTheGap and Card rewind, they are always reached through obj(true), which
 * buffers the object.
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
import se.misavex.shared.graphql.FillTheGapMutation
import se.misavex.shared.graphql.fragment.CardDetailImpl_ResponseAdapter

object FillTheGapMutation_ResponseAdapter {
  object Data : Adapter<FillTheGapMutation.Data> {
    /**
     * selectName gives the index of a matching name in this list, and the loop below stops on any
     * other result.
     */
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
        "fillTheGap",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FillTheGapMutation.Data {
      var _fillTheGap: FillTheGapMutation.FillTheGap? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument buffers the object, which FillTheGap needs because it rewinds the
          // reader twice.
          0 -> _fillTheGap = FillTheGap.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so a response without fillTheGap fails here instead of
      // producing a Data with a null field.
      return FillTheGapMutation.Data(
        fillTheGap = _fillTheGap ?: missingField(reader, "fillTheGap"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FillTheGapMutation.Data) {
      writer.name("fillTheGap")
      FillTheGap.obj(true).toJson(writer, customScalarAdapters, value.fillTheGap)
    }
  }

  object FillTheGap : Adapter<FillTheGapMutation.FillTheGap> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FillTheGapMutation.FillTheGap {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails with IllegalStateException from check, not through missingField
      // like the other required fields.
      check(__typename != null) { "__typename was not found" }

      var onError: FillTheGapMutation.OnError? = null
      // Here evaluate is true only when __typename is one of the four listed error types; for
      // example "NotFound" fills onError and leaves onFillTheGapQuestionList null.
      if (possibleTypes(
              "Duplicate",
              "InvalidInput",
              "NotFound",
              "Unauthorized",
          ).evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
      )) {
        // The loop above has already read past the fields, so the reader must go back to the start
        // of the object before OnError can find msg.
        reader.rewind()
        onError = OnError.fromJson(reader, customScalarAdapters)
      }

      // The two type sets do not overlap, so at most one branch runs; a typename in neither set
      // leaves both fields null.
      var onFillTheGapQuestionList: FillTheGapMutation.OnFillTheGapQuestionList? = null
      if (possibleTypes(
              "FillTheGapQuestionList",
          ).evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
      )) {
        // This is the second rewind, needed because OnError may already have read the object.
        reader.rewind()
        onFillTheGapQuestionList = OnFillTheGapQuestionList.fromJson(reader, customScalarAdapters)
      }

      return FillTheGapMutation.FillTheGap(
        __typename = __typename,
        onError = onError,
        onFillTheGapQuestionList = onFillTheGapQuestionList
      )
    }

    /**
     * Each non-null inline fragment writes its fields into the same object after __typename,
     * mirroring how fromJson read them from that one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FillTheGapMutation.FillTheGap) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onError)
      }
      if (value.onFillTheGapQuestionList != null) {
        OnFillTheGapQuestionList.toJson(writer, customScalarAdapters, value.onFillTheGapQuestionList)
      }
    }
  }

  object OnError : Adapter<FillTheGapMutation.OnError> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
        "msg",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FillTheGapMutation.OnError {
      var _msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg is nullable, so an absent or null msg yields OnError(msg = null) rather than a
          // failure.
          0 -> _msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FillTheGapMutation.OnError(
        msg = _msg
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FillTheGapMutation.OnError) {
      writer.name("msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
  }

  object OnFillTheGapQuestionList : Adapter<FillTheGapMutation.OnFillTheGapQuestionList> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
        "list",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FillTheGapMutation.OnFillTheGapQuestionList {
      var _list: kotlin.collections.List<FillTheGapMutation.List>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements are read unbuffered because List never rewinds; each element must be a
          // non-null object, and only the list as a whole is required.
          0 -> _list = FillTheGapMutation_ResponseAdapter.List.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FillTheGapMutation.OnFillTheGapQuestionList(
        list = _list ?: missingField(reader, "list")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FillTheGapMutation.OnFillTheGapQuestionList) {
      writer.name("list")
      FillTheGapMutation_ResponseAdapter.List.obj().list().toJson(writer, customScalarAdapters, value.list)
    }
  }

  object List : Adapter<FillTheGapMutation.List> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
        "sentence",
        "word",
        "wrongAnswers",
        "card",
    )

    /**
     * Fields may arrive in any order; each index from selectName fills its slot, and a repeated
     * name simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FillTheGapMutation.List {
      var _sentence: String? = null
      var _word: String? = null
      var _wrongAnswers: kotlin.collections.List<String>? = null
      var _card: FillTheGapMutation.Card? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sentence = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _word = StringAdapter.fromJson(reader, customScalarAdapters)
          // wrongAnswers must be a list of non-null strings; an empty list is accepted.
          2 -> _wrongAnswers = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // Card rewinds to read its fragment, so it must be buffered here.
          3 -> _card = Card.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required, and the first one missing, in this order, decides the error.
      return FillTheGapMutation.List(
        sentence = _sentence ?: missingField(reader, "sentence"),
        word = _word ?: missingField(reader, "word"),
        wrongAnswers = _wrongAnswers ?: missingField(reader, "wrongAnswers"),
        card = _card ?: missingField(reader, "card")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FillTheGapMutation.List) {
      writer.name("sentence")
      StringAdapter.toJson(writer, customScalarAdapters, value.sentence)

      writer.name("word")
      StringAdapter.toJson(writer, customScalarAdapters, value.word)

      writer.name("wrongAnswers")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.wrongAnswers)

      writer.name("card")
      Card.obj(true).toJson(writer, customScalarAdapters, value.card)
    }
  }

  object Card : Adapter<FillTheGapMutation.Card> {
    val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
        "__typename",
        "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FillTheGapMutation.Card {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields live in the same object, so read it again from the start.
      reader.rewind()
      val cardDetail = CardDetailImpl_ResponseAdapter.CardDetail.fromJson(reader,
          customScalarAdapters)

      // __typename and id are checked only after the fragment has been parsed, so a failure inside
      // CardDetail is reported before a missing id.
      return FillTheGapMutation.Card(
        cardDetail = cardDetail,
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id ?: missingField(reader, "id")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FillTheGapMutation.Card) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's fields are written into the same card object after id, without a nested
      // name.
      CardDetailImpl_ResponseAdapter.CardDetail.toJson(writer, customScalarAdapters, value.cardDetail)
    }
  }
}

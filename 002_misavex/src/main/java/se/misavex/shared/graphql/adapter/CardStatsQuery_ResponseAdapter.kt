/*
 * Converts the JSON response of CardStatsQuery into its Kotlin model objects and back again. Data
 * reads getCard. GetCard reads __typename and, when it is "Card", rewinds and hands the same
 * object to OnCard, which reads level, lastAttempt, attemptCount and id. Each of those three
 * fields repeats the same pattern: read __typename, and if it is ReturnInteger or
 * ReturnLocalDateTime, rewind and parse the single value field. Writing mirrors reading, and
 * fragment fields are written flat into the enclosing object.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.adapter.KotlinxLocalDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import kotlinx.datetime.LocalDateTime
import se.misavex.shared.graphql.CardStatsQuery

/**
 * Each nested adapter keeps its own RESPONSE_NAMES list. selectName returns the position of the
 * current field name in that list, so the numbers in every when branch must stay in step with the
 * order of the list.
 */
object CardStatsQuery_ResponseAdapter {
  object Data : Adapter<CardStatsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardStatsQuery.Data {
      // This stays null until the field appears. If the object ends without it, missingField
      // throws instead of building a Data with a missing value.
      var _getCard: CardStatsQuery.GetCard? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the nested object buffered, and that buffering is what lets GetCard
          // and the adapters below it call rewind on the reader.
          0 -> _getCard = GetCard.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CardStatsQuery.Data(
        getCard = _getCard ?: missingField(reader, "getCard")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardStatsQuery.Data) {
      writer.name("getCard")
      // obj(true) also writes the opening and closing of the object around GetCard.toJson, so
      // GetCard itself writes only field names and values.
      GetCard.obj(true).toJson(writer, customScalarAdapters, value.getCard)
    }

    val RESPONSE_NAMES: List<String> = listOf("getCard")
  }

  object GetCard : Adapter<CardStatsQuery.GetCard> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardStatsQuery.GetCard {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename decides which fragment applies and is the only name this loop keeps. Any
          // other field of the object is skipped here and read later by the fragment after the
          // rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails through check with IllegalStateException rather than through
      // missingField, because no fragment can be chosen without it.
      check(__typename != null) { "__typename was not found" }


      var onCard: CardStatsQuery.OnCard? = null
      // For example, {"__typename":"Card","id":"7",...} makes this true and onCard gets parsed.
      // Any other typename leaves onCard null, and only __typename is kept.
      if (possibleTypes("Card").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        onCard = OnCard.fromJson(reader, customScalarAdapters)
      }
      return CardStatsQuery.GetCard(
        __typename = __typename,
        onCard = onCard
      )
    }

    /**
     * Fragment fields are written into the same object right after __typename, with no key of
     * their own, which gives the flat shape that fromJson reads back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardStatsQuery.GetCard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
      if (value.onCard != null) {
        OnCard.toJson(writer, customScalarAdapters, value.onCard)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object OnCard : Adapter<CardStatsQuery.OnCard> {
    /**
     * level, lastAttempt and attemptCount each go through obj(true), so each is its own buffered
     * object that its adapter can rewind without disturbing this one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardStatsQuery.OnCard {
      var _level: CardStatsQuery.Level? = null
      var _lastAttempt: CardStatsQuery.LastAttempt? = null
      var _attemptCount: CardStatsQuery.AttemptCount? = null
      var id: String? = null
      // This loop runs over the rewound card object, so __typename comes past again. It is not in
      // RESPONSE_NAMES, so selectName skips it rather than ending the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _level = Level.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _lastAttempt = LastAttempt.obj(true).fromJson(reader, customScalarAdapters)
          2 -> _attemptCount = AttemptCount.obj(true).fromJson(reader, customScalarAdapters)
          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All four fields are required. Any field that never appeared makes missingField throw,
      // naming that field.
      return CardStatsQuery.OnCard(
        level = _level ?: missingField(reader, "level"),
        lastAttempt = _lastAttempt ?: missingField(reader, "lastAttempt"),
        attemptCount = _attemptCount ?: missingField(reader, "attemptCount"),
        id = id ?: missingField(reader, "id")
      )
    }

    /**
     * Fields are written in the order level, lastAttempt, attemptCount, id. fromJson accepts them
     * in any order because it matches them by name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardStatsQuery.OnCard) {
      writer.name("level")
      Level.obj(true).toJson(writer, customScalarAdapters, value.level)
      
      writer.name("lastAttempt")
      LastAttempt.obj(true).toJson(writer, customScalarAdapters, value.lastAttempt)
      
      writer.name("attemptCount")
      AttemptCount.obj(true).toJson(writer, customScalarAdapters, value.attemptCount)
      
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("level", "lastAttempt", "attemptCount", "id")
  }

  object Level : Adapter<CardStatsQuery.Level> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardStatsQuery.Level {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) { "__typename was not found" }


      var onReturnInteger: CardStatsQuery.OnReturnInteger? = null
      // For example, a level object {"__typename":"ReturnInteger","value":3} yields
      // onReturnInteger with value 3. A different typename yields a Level whose onReturnInteger is
      // null.
      if (possibleTypes("ReturnInteger").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        onReturnInteger = OnReturnInteger.fromJson(reader, customScalarAdapters)
      }
      return CardStatsQuery.Level(
        __typename = __typename,
        onReturnInteger = onReturnInteger
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardStatsQuery.Level) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
      // When the fragment is null, only __typename is written, which matches what fromJson keeps
      // for a type that does not match.
      if (value.onReturnInteger != null) {
        OnReturnInteger.toJson(writer, customScalarAdapters, value.onReturnInteger)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object OnReturnInteger : Adapter<CardStatsQuery.OnReturnInteger> {
    /**
     * This runs on the rewound level object, and __typename is skipped because only "value" is
     * listed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardStatsQuery.OnReturnInteger {
      var value: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // value is required, so an object of type ReturnInteger without it throws rather than
      // yielding a null integer.
      return CardStatsQuery.OnReturnInteger(
        value = value ?: missingField(reader, "value")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardStatsQuery.OnReturnInteger) {
      writer.name("value")
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES: List<String> = listOf("value")
  }

  object LastAttempt : Adapter<CardStatsQuery.LastAttempt> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardStatsQuery.LastAttempt {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) { "__typename was not found" }


      var onReturnLocalDateTime: CardStatsQuery.OnReturnLocalDateTime? = null
      // lastAttempt carries its value only when the typename is ReturnLocalDateTime. Otherwise
      // onReturnLocalDateTime is null, and LastAttempt holds just the typename.
      if (possibleTypes("ReturnLocalDateTime").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        onReturnLocalDateTime = OnReturnLocalDateTime.fromJson(reader, customScalarAdapters)
      }
      return CardStatsQuery.LastAttempt(
        __typename = __typename,
        onReturnLocalDateTime = onReturnLocalDateTime
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardStatsQuery.LastAttempt) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
      // This keeps the same rule as Level: without the fragment, the written object holds only
      // __typename.
      if (value.onReturnLocalDateTime != null) {
        OnReturnLocalDateTime.toJson(writer, customScalarAdapters, value.onReturnLocalDateTime)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object OnReturnLocalDateTime : Adapter<CardStatsQuery.OnReturnLocalDateTime> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardStatsQuery.OnReturnLocalDateTime {
      var value: LocalDateTime? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // KotlinxLocalDateTimeAdapter reads the JSON string as a kotlinx.datetime LocalDateTime,
          // and its toJson below writes it back as a string.
          0 -> value = KotlinxLocalDateTimeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A value that is absent throws here. A value that is malformed already fails inside the
      // date-time adapter.
      return CardStatsQuery.OnReturnLocalDateTime(
        value = value ?: missingField(reader, "value")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardStatsQuery.OnReturnLocalDateTime) {
      writer.name("value")
      KotlinxLocalDateTimeAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES: List<String> = listOf("value")
  }

  object AttemptCount : Adapter<CardStatsQuery.AttemptCount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardStatsQuery.AttemptCount {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) { "__typename was not found" }


      // attemptCount uses OnReturnInteger1, a model type separate from the one Level uses, even
      // though the JSON shape is the same. The two adapters are therefore not interchangeable.
      var onReturnInteger: CardStatsQuery.OnReturnInteger1? = null
      if (possibleTypes("ReturnInteger").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        onReturnInteger = OnReturnInteger1.fromJson(reader, customScalarAdapters)
      }
      return CardStatsQuery.AttemptCount(
        __typename = __typename,
        onReturnInteger = onReturnInteger
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardStatsQuery.AttemptCount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
      // This mirrors Level.toJson, but it writes through OnReturnInteger1 to match the type of the
      // field.
      if (value.onReturnInteger != null) {
        OnReturnInteger1.toJson(writer, customScalarAdapters, value.onReturnInteger)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * This reads the same single integer field as OnReturnInteger but builds the OnReturnInteger1
   * model that AttemptCount holds.
   */
  object OnReturnInteger1 : Adapter<CardStatsQuery.OnReturnInteger1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardStatsQuery.OnReturnInteger1 {
      var value: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The value is required, so an attempt count of type ReturnInteger without "value" makes
      // missingField throw.
      return CardStatsQuery.OnReturnInteger1(
        value = value ?: missingField(reader, "value")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardStatsQuery.OnReturnInteger1) {
      writer.name("value")
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES: List<String> = listOf("value")
  }
}

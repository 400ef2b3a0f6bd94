/*
 * Converts the JSON response of the answer-card mutation into AnswerMutation model objects, and
 * writes them back to JSON. Data reads answerCard through a buffered AnswerCard adapter.
 * AnswerCard reads __typename and, when it matches "Card", rewinds and lets OnCard read the id
 * from the same object. Writing mirrors this, putting the fragment's id beside __typename in one
 * JSON object.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

import se.misavex.shared.graphql.AnswerMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "PropertyName")
public object AnswerMutation_ResponseAdapter {
  public object Data : Adapter<AnswerMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("answerCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnswerMutation.Data {
      var _answerCard: AnswerMutation.AnswerCard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the answerCard object so that AnswerCard can rewind and read its
          // fields twice.
          0 -> _answerCard = AnswerCard.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when answerCard is absent, so Data always holds a non-null card.
      return AnswerMutation.Data(
        answerCard = _answerCard ?: missingField(reader, "answerCard")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnswerMutation.Data
    ) {
      writer.name("answerCard")
      AnswerCard.obj(true).toJson(writer, customScalarAdapters, value.answerCard)
    }
  }

  public object AnswerCard : Adapter<AnswerMutation.AnswerCard> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnswerMutation.AnswerCard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type check below needs __typename, so its absence ends parsing with an
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      var _onCard: AnswerMutation.OnCard? = null
      // Example: a __typename of "Card" fills onCard with the id; any other type name leaves
      // onCard null, and the result keeps only __typename.
      if (possibleTypes("Card").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        _onCard = reader.run {
          // Returns to the start of the buffered object, because the loop above has already
          // consumed __typename.
          rewind()
          OnCard.fromJson(reader, customScalarAdapters)
        }
      }
      return AnswerMutation.AnswerCard(
        __typename = __typename,
        onCard = _onCard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnswerMutation.AnswerCard
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When onCard is null only __typename is written; otherwise id is added to the same object.
      if (value.onCard != null) {
        OnCard.toJson(writer, customScalarAdapters, value.onCard)
      }
    }
  }

  public object OnCard : Adapter<AnswerMutation.OnCard> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnswerMutation.OnCard {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required, so an OnCard without it throws instead of being built.
      return AnswerMutation.OnCard(
        id = _id ?: missingField(reader, "id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnswerMutation.OnCard
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

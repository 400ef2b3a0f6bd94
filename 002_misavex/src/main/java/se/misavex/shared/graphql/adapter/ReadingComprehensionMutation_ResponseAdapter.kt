/*
 * Converts the JSON response of the reading-comprehension mutation to and from its Kotlin model
 * objects. Data reads the one top-level field and hands it to ReadingComprehension.
 * ReadingComprehension first reads __typename, then rewinds and reads the same object again with
 * each fragment adapter whose type condition matches that typename. OnReadingComprehensionExercise
 * reads its questions through Question wrapped in a list adapter. In every fromJson the while loop
 * dispatches on the index that selectName returns for the list of expected names, and a required
 * field still unset after the loop fails through missingField.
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
import se.misavex.shared.graphql.ReadingComprehensionMutation

object ReadingComprehensionMutation_ResponseAdapter {
  object Data : Adapter<ReadingComprehensionMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReadingComprehensionMutation.Data {
      var _readingComprehension: ReadingComprehensionMutation.ReadingComprehension? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object; ReadingComprehension.fromJson needs that buffer
          // because it calls reader.rewind() to read the same fields again for each matching
          // fragment.
          0 -> _readingComprehension =
              ReadingComprehension.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared, missingField throws instead of building a Data with a null
      // child.
      return ReadingComprehensionMutation.Data(
        readingComprehension = _readingComprehension ?: missingField(reader,
            "readingComprehension")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReadingComprehensionMutation.Data,
    ) {
      writer.name( "readingComprehension")
      // The write side uses the same buffered wrapper as fromJson, so both directions go through
      // the same adapter.
      ReadingComprehension.obj(true).toJson(writer, customScalarAdapters, value.readingComprehension)
    }

    /**
     * The position of each name here is the index selectName returns, so it must match the
     * branches of the when above.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "readingComprehension"
    )
  }

  /**
   * Models a result whose concrete type is only known from __typename: either one of the error
   * types or an exercise, each exposed as its own nullable fragment field.
   */
  object ReadingComprehension : Adapter<ReadingComprehensionMutation.ReadingComprehension> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReadingComprehensionMutation.ReadingComprehension {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no fragment can be chosen, so a missing value fails here with an
      // IllegalStateException rather than producing an empty object.
      check(__typename != null) {
        "__typename was not found"
      }
      var _onError: ReadingComprehensionMutation.OnError? = null
      // The two type checks are independent, not exclusive: typename "NotFound" sets onError and
      // leaves onReadingComprehensionExercise null, while a typename in neither list leaves both
      // null.
      if (possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Goes back to the start of the buffered object so OnError can read "msg", which the
        // __typename loop above skipped past.
        reader.rewind()
        _onError = OnError.fromJson(reader, customScalarAdapters)
      }
      var _onReadingComprehensionExercise: ReadingComprehensionMutation.OnReadingComprehensionExercise? = null
      if (possibleTypes("ReadingComprehensionExercise").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onReadingComprehensionExercise = OnReadingComprehensionExercise.fromJson(reader, customScalarAdapters)
      }
      return ReadingComprehensionMutation.ReadingComprehension(
        __typename = __typename,
        onError = _onError,
        onReadingComprehensionExercise = _onReadingComprehensionExercise
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReadingComprehensionMutation.ReadingComprehension,
    ) {
        // __typename and the fields of any present fragment go into the same JSON object, so the
        // fragment fields sit beside __typename rather than nested under it.
        writer.name( "__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onError)
      }

      if (value.onReadingComprehensionExercise != null) {
        OnReadingComprehensionExercise.toJson(writer, customScalarAdapters, value.onReadingComprehensionExercise)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Shared fragment for the four error typenames; it carries only an optional message.
   */
  object OnError : Adapter<ReadingComprehensionMutation.OnError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReadingComprehensionMutation.OnError {
      var _msg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // msg is nullable, so if it is absent or null the result has a null msg and no error is
          // raised.
          0 -> _msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReadingComprehensionMutation.OnError(
        msg = _msg
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReadingComprehensionMutation.OnError,
    ) {
      writer.name( "msg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "msg"
    )
  }

  object OnReadingComprehensionExercise :
      Adapter<ReadingComprehensionMutation.OnReadingComprehensionExercise> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReadingComprehensionMutation.OnReadingComprehensionExercise {
      var _text: String? = null
      var _questions: List<ReadingComprehensionMutation.Question>? = null
      var _additionalWords: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // Question has no fragments, so obj() here is not buffered; each element of the JSON
          // array becomes one Question.
          1 -> _questions = Question.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _additionalWords = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty questions or additionalWords list is accepted; only a field that never appeared
      // in the object fails.
      return ReadingComprehensionMutation.OnReadingComprehensionExercise(
        text = _text ?: missingField(reader, "text"),
        questions = _questions ?: missingField(reader, "questions"),
        additionalWords = _additionalWords ?: missingField(reader, "additionalWords")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReadingComprehensionMutation.OnReadingComprehensionExercise,
    ) {
      writer.name( "text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name( "questions")
      // The list order is kept, so questions come out in the same order they were read.
      Question.obj().list().toJson(writer, customScalarAdapters, value.questions)
      writer.name( "additionalWords")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.additionalWords)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "text", 
      "questions", 
      "additionalWords"
    )
  }

  /**
   * Each question has exactly one correct answer string and a list of wrong answers; all three
   * fields are required.
   */
  object Question : Adapter<ReadingComprehensionMutation.Question> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReadingComprehensionMutation.Question {
      var _question: String? = null
      var _correctAnswer: String? = null
      var _wrongAnswers: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _question = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _correctAnswer = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _wrongAnswers = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A question missing any of its three fields fails the whole response through missingField.
      return ReadingComprehensionMutation.Question(
        question = _question ?: missingField(reader, "question"),
        correctAnswer = _correctAnswer ?: missingField(reader, "correctAnswer"),
        wrongAnswers = _wrongAnswers ?: missingField(reader, "wrongAnswers")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReadingComprehensionMutation.Question,
    ) {
      writer.name( "question")
      StringAdapter.toJson(writer, customScalarAdapters, value.question)
      writer.name( "correctAnswer")
      StringAdapter.toJson(writer, customScalarAdapters, value.correctAnswer)
      writer.name( "wrongAnswers")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.wrongAnswers)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "question", 
      "correctAnswer", 
      "wrongAnswers"
    )
  }
}

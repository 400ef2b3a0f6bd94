/*
 * Holds the serializable state of study sessions: selected decks and languages, bookmarked cards,
 * answer tallies, an optional paused mode, and one nested model each for flashcard, reading and
 * fill-the-gap study. Every property has a default, so an empty instance can be built, and
 * kotlinx.serialization can decode input that leaves fields out. All types are immutable data
 * classes, so updates go through copy.
 */
package se.misavex.model

import kotlinx.serialization.Serializable
import se.misavex.value.FlashcardMode
import se.misavex.value.Language
import se.misavex.value.StudyMode

@Serializable
data class StudyModel(
    val deckIds: Set<String> = setOf(),
    val languages: Set<Language> = setOf(),
    val bookmarkedCards: List<Card> = emptyList(),
    val correctAnswers: Int = 0,
    val incorrectAnswers: Int = 0,
    val pausedSession: StudyMode? = null,
    val flashcardModel: FlashcardModel = FlashcardModel(),
    val readingModel: ReadingModel = ReadingModel(),
    val fillTheGapModel: FillTheGapModel = FillTheGapModel()
) {
    /**
     * Nothing here ties questionIndex or questionCount to the size of questions, so callers must
     * keep the index in range.
     */
    @Serializable
    data class FillTheGapModel(
        val questionCount: Int = 0,
        val questions: List<Question> = emptyList(),
        val questionIndex: Int = 0,
    ) {
        @Serializable
        data class Question(
            val question: String = "",
            val answers: List<Answer> = emptyList()
        ) {
            /**
             * Each answer carries its own correct flag, so no rule limits how many answers in a
             * question are correct.
             */
            @Serializable
            data class Answer(
                val answer: String = "",
                val correct: Boolean = false
            )
        }
    }

    /**
     * By default only the word column is shown, with 50 cards and self-evaluation.
     */
    @Serializable
    data class FlashcardModel(
        val cardAmount: Int = 50,
        val randomColumns: Boolean = false,
        val smartMode: Boolean = true,
        val wordColumn: Boolean = true,
        val transliterationColumn: Boolean = false,
        val translationColumn: Boolean = false,
        val flashcardMode: FlashcardMode = FlashcardMode.SELF_EVALUATION,
        val questionIndex: Int = 0,
        val cards: List<Card> = emptyList()
    )

    @Serializable
    data class ReadingModel(
        val text: String = "",
        val wordCount: Int = 0,
        val difficulty: Int = 0,
        val questions: List<Question> = emptyList(),
        val additionalWords: List<String> = emptyList()
    ) {
        /**
         * This type is separate from the fill-the-gap Question, so the two are not interchangeable
         * despite identical fields.
         */
        @Serializable
        data class Question(
            val question: String = "",
            val answers: List<Answer> = emptyList()
        ) {

            @Serializable
            data class Answer(
                val answer: String = "",
                val correct: Boolean = false
            )
        }
    }
}

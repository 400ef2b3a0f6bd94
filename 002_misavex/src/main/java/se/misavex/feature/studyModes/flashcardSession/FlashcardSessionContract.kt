/*
 * Defines the flashcard session's state, the inputs the screen can send and the navigation events
 * it can receive. Each State built without arguments takes its deck, mode flags and position from
 * StudyRepo at that moment, so a new session resumes at the stored questionIndex.
 */
package se.misavex.feature.studyModes.flashcardSession

import kotlin.collections.emptyList
import se.misavex.model.Card
import se.misavex.model.CardProperty
import se.misavex.repository.StudyRepo
import se.misavex.value.FlashcardMode

object FlashcardSessionContract {
    /**
     * answers, questionColumns and showAnswer start empty or false and are filled in by the input
     * handler when Initialize is handled.
     */
    data class State(
        val cards: List<Card> = StudyRepo.flashcardModel.cards,
        val randomColumns: Boolean = StudyRepo.flashcardModel.randomColumns,
        val smartMode: Boolean = StudyRepo.flashcardModel.smartMode,
        val flashcardMode: FlashcardMode = StudyRepo.flashcardModel.flashcardMode,
        val questionIndex: Int = StudyRepo.flashcardModel.questionIndex,
        val answers: List<Card> = emptyList(),
        val questionColumns: List<CardProperty> = emptyList(),
        val showAnswer: Boolean = false,
        val bookmarkedCards: List<Card> = StudyRepo.bookmarkedCards
    )

    sealed interface Inputs {
        data object Initialize: Inputs
        data object GoBack: Inputs
        data object GenerateAnswers: Inputs
        data class Answer(val id: String): Inputs
        data object ShowAnswer: Inputs
        data object NextQuestion: Inputs
        data class ToggleBookmark(val card: Card): Inputs
    }

    sealed interface Events {
        data object NavigateBack: Events
        data class NavigateTo(val route: String): Events
    }
}

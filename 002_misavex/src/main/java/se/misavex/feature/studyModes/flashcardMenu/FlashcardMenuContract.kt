/*
 * Defines the flashcard menu's contract: the state the screen renders, the inputs that change it
 * or trigger actions, and the one-off navigation events. The input handler turns Inputs into State
 * changes and Events, and the view model wires them together.
 */
package se.misavex.feature.studyModes.flashcardMenu

import se.misavex.repository.StudyRepo
import se.misavex.value.FlashcardMode

/**
 * State defaults are read from StudyRepo each time State() is built without arguments, so a new
 * menu starts from the options last saved there.
 */
object FlashcardMenuContract {
    // Defaults for the menu options come from the stored flashcard settings
    data class State(
        val loading: Boolean = false,
        val loadedCards: Int = 0,
        val cardAmount: Int = StudyRepo.flashcardModel.cardAmount,
        val wordColumn: Boolean = StudyRepo.flashcardModel.wordColumn,
        val transliterationColumn: Boolean = StudyRepo.flashcardModel.transliterationColumn,
        val translationColumn: Boolean = StudyRepo.flashcardModel.translationColumn,
        val randomColumns: Boolean = StudyRepo.flashcardModel.randomColumns,
        val smartMode: Boolean = StudyRepo.flashcardModel.smartMode,
        val flashcardMode: FlashcardMode = StudyRepo.flashcardModel.flashcardMode,
    )

    sealed interface Inputs {
        data object GoBack : Inputs
        data object StartSession : Inputs
        data class SetCardAmount(val amount: Int) : Inputs
        data class SetWordColumn(val value: Boolean) : Inputs
        data class SetTransliterationColumn(val value: Boolean) : Inputs
        data class SetTranslationColumn(val value: Boolean) : Inputs
        data class SetRandomColumns(val value: Boolean) : Inputs
        data class SetSmartMode(val value: Boolean) : Inputs
        data object FetchCards : Inputs
        /**
         * SetLoading and SetLoadedCards are posted by the handler's fetch job to report progress.
         */
        data class SetLoading(val value: Boolean) : Inputs
        data class SetLoadedCards(val value: Int) : Inputs
        data class SetStudyMode(val value: FlashcardMode) : Inputs
    }

    sealed interface Events {
        data class NavigateTo(val route: String) : Events
        data object GoBack : Events
    }
}

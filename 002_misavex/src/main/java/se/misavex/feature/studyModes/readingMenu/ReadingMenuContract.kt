/*
 * Defines the reading menu's state, its user inputs and its outgoing navigation events; the
 * state's defaults come from StudyRepo.readingModel.
 */
package se.misavex.feature.studyModes.readingMenu

import se.misavex.repository.StudyRepo
import se.misavex.util.ScreenState

object ReadingMenuContract {
    /**
     * Default arguments are evaluated at each construction, so a State built without arguments
     * reflects readingModel's current word count and difficulty.
     */
    data class State(
        val screenState: ScreenState = ScreenState.Success,
        val wordCount: Int = StudyRepo.readingModel.wordCount,
        val difficulty: Int = StudyRepo.readingModel.difficulty,
    )

    sealed interface Inputs {
        data class SetWordCount(val value: Int) : Inputs
        data class SetDifficulty(val value: Int) : Inputs
        data object StartSession : Inputs
        data object GoBack : Inputs
    }

    sealed interface Events {
        data class NavigateTo(val route: String) : Events
        data object GoBack : Events
    }
}

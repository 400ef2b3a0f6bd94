/*
 * Declares what a fill-the-gap menu screen accepts as inputs, the events it emits, and its state,
 * whose question count starts from StudyRepo.
 */
package se.misavex.feature.studyModes.fillTheGapMenu

import se.misavex.repository.StudyRepo
import se.misavex.util.ScreenState

object FillTheGapMenuContract {

    sealed interface Inputs {
        data class SetQuestionCount(val value: Int) : Inputs
        data object StartSession : Inputs
        data object GoBack : Inputs
    }

    sealed interface Events {
        data class NavigateTo(val route: String) : Events
        data object GoBack : Events
    }

    /**
     * The questionCount default is read from StudyRepo each time State is built without one.
     */
    data class State(
        val screenState: ScreenState = ScreenState.Success,
        val questionCount: Int = StudyRepo.fillTheGapModel.questionCount
    )
}

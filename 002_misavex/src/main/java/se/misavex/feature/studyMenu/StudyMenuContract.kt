/*
 * Declares the study menu's state, the inputs it accepts and the navigation events it emits,
 * shared by its input handler and view model.
 */
package se.misavex.feature.studyMenu

import se.misavex.repository.StudyRepo
import se.misavex.value.StudyMode

object StudyMenuContract {
    data class State(
        val loading: Boolean = false,
        val pausedSession: Boolean = StudyRepo.pausedSession != null
    )

    sealed interface Inputs {
        data object GoBack : Inputs
        data class SelectStudyMode(val studyMode: StudyMode) : Inputs
        data object ResumeSession : Inputs
    }

    sealed interface Events {
        data class NavigateTo(val route: String) : Events
        data object GoBack : Events
    }
}

/*
 * Declares the reading session's state, its two inputs and its two navigation events.
 */
package se.misavex.feature.studyModes.readingSession

import se.misavex.model.StudyModel
import se.misavex.repository.StudyRepo

object ReadingSessionContract {

    /**
     * The defaults are read from StudyRepo.readingModel each time State() is built, so later repo
     * changes don't reach an existing state.
     */
    data class State(
        val text: String = StudyRepo.readingModel.text,
        val questions: List<StudyModel.ReadingModel.Question> = StudyRepo.readingModel.questions,
        val additionalWords: List<String> = StudyRepo.readingModel.additionalWords,
    )

    sealed interface Inputs {
        data object GoBack: Inputs
        data object EndSession: Inputs

    }

    sealed interface Events {
        data object NavigateBack: Events
        data class NavigateTo(val route: String): Events


    }

}

/*
 * Describes a fill-the-gap study session as a State, outgoing Events and incoming Inputs; a State
 * built with defaults reads its questions and index from StudyRepo.fillTheGapModel at construction
 * time.
 */
package se.misavex.feature.studyModes.fillTheGapSession

import se.misavex.model.StudyModel
import se.misavex.repository.StudyRepo

object FillTheGapSessionContract {
    /**
     * showAnswer defaults to false, so a newly built State starts with the answer hidden.
     */
    data class State(
        val questions: List<StudyModel.FillTheGapModel.Question> = StudyRepo.fillTheGapModel.questions,
        val questionIndex: Int = StudyRepo.fillTheGapModel.questionIndex,
        val showAnswer: Boolean = false,
    )

    sealed interface Events {
        data class NavigateTo(val route: String) : Events
        data object NavigateBack : Events
    }

    sealed interface Inputs {
        data class Answer(val answer: StudyModel.FillTheGapModel.Question.Answer) : Inputs
        data object NextQuestion : Inputs
        data object EndSession : Inputs
        data object GoBack : Inputs
    }
}

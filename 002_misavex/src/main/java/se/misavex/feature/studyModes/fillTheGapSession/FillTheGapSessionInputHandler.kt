/*
 * Handles the fill-the-gap session's inputs by changing the view state, writing to StudyRepo and
 * posting navigation events. Answer reveals the answer and adds to the correct or incorrect tally
 * stored in StudyRepo. NextQuestion hides the answer and advances two indices by one each: the
 * view state's questionIndex and the stored fillTheGapModel's questionIndex. EndSession, and
 * NextQuestion on the last question, clear pausedSession in StudyRepo and post navigation to the
 * Study screen.
 */
package se.misavex.feature.studyModes.fillTheGapSession

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions

import se.misavex.repository.StudyRepo
import se.misavex.router.AppScreen

public class FillTheGapSessionInputHandler :
    InputHandler<
            FillTheGapSessionContract.Inputs,
            FillTheGapSessionContract.Events,
            FillTheGapSessionContract.State> {
    @Suppress("NAME_SHADOWING")
    override suspend fun InputHandlerScope<
            FillTheGapSessionContract.Inputs,
            FillTheGapSessionContract.Events,
            FillTheGapSessionContract.State>.handleInput(
        input: FillTheGapSessionContract.Inputs
    ) = when (input) {
        // Clears the stored paused session first, then asks the event handler to navigate to the
        // Study route built from its directions.
        FillTheGapSessionContract.Inputs.EndSession -> {
            StudyRepo.update {
                it.copy(
                    pausedSession = null,
                )
            }
            postEvent(FillTheGapSessionContract.Events.NavigateTo(AppScreen.Study.directions().build()))
        }
        // Only posts an event; StudyRepo and the view state are left as they are.
        FillTheGapSessionContract.Inputs.GoBack -> {
            postEvent(FillTheGapSessionContract.Events.NavigateBack)
        }
        is FillTheGapSessionContract.Inputs.Answer -> {
            // Answer sets showAnswer to true, and NextQuestion sets it back to false.
            updateState { it.copy(
                showAnswer = true
            )}

            // One of the two counters grows per Answer input; showAnswer is not checked first, so
            // a repeated Answer counts again.
            if(!input.answer.correct){
                StudyRepo.update {
                    it.copy(
                        incorrectAnswers = it.incorrectAnswers + 1
                    )
                }
            } else {
                StudyRepo.update {
                    it.copy(
                        correctAnswers = it.correctAnswers + 1
                    )
                }
            }
        }
        FillTheGapSessionContract.Inputs.NextQuestion -> {
            // Reads the state once for the bound check. For example, with 5 questions an index of
            // 4 equals size - 1, so the session ends.
            val state = getCurrentState()

            // End session
            if(state.questionIndex == state.questions.size - 1){
                StudyRepo.update {
                    it.copy(
                        pausedSession = null,
                    )
                }
                postEvent(FillTheGapSessionContract.Events.NavigateTo(AppScreen.Study.directions().build()))
            }

            updateState { it.copy(
                showAnswer = false,
                questionIndex = it.questionIndex + 1
            )}

            // This is the second of the two increments, so the stored model's index moves by one
            // on each NextQuestion, together with the view state's index.
            StudyRepo.update {
                it.copy(
                    fillTheGapModel = it.fillTheGapModel.copy(
                        questionIndex = it.fillTheGapModel.questionIndex + 1
                    )
                )
            }
        }
    }
}

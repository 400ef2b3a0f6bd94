/*
 * Turns reading-session inputs into navigation events. GoBack only posts NavigateBack. EndSession
 * first clears the paused session and resets the reading model in StudyRepo, then requests the
 * study screen.
 */
package se.misavex.feature.studyModes.readingSession

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import se.misavex.feature.studyModes.readingSession.ReadingSessionContract.Events
import se.misavex.feature.studyModes.readingSession.ReadingSessionContract.Inputs
import se.misavex.model.StudyModel
import se.misavex.repository.StudyRepo
import se.misavex.router.AppScreen

class ReadingSessionInputHandler : InputHandler<
        ReadingSessionContract.Inputs,
        ReadingSessionContract.Events,
        ReadingSessionContract.State,
        >{
    override suspend fun InputHandlerScope<
            ReadingSessionContract.Inputs,
            ReadingSessionContract.Events,
            ReadingSessionContract.State,
            >.handleInput(input: ReadingSessionContract.Inputs) {
        when (input) {
            Inputs.GoBack -> {
                postEvent(Events.NavigateBack)
            }

            Inputs.EndSession -> {
                // The repo is reset before the event is posted. This handler never touches the
                // view model's own State, so it still holds the old text and questions.
                StudyRepo.update { it.copy(pausedSession = null, readingModel = StudyModel.ReadingModel()) }
                // The route string is built from AppScreen.Study with no path or query parameters.
                postEvent(
                    Events.NavigateTo(
                        AppScreen.Study.directions().build()
                    )
                )
            }
        }
    }
}

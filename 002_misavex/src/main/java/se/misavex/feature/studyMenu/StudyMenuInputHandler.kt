/*
 * Turns study menu inputs into navigation events. Choosing a mode posts a route to that mode's
 * menu screen. Resuming checks StudyRepo's paused session and posts a route to that mode's session
 * screen. Going back is passed on as an event. The handler never changes State; the events go to
 * the event handler that the view model is given.
 */
package se.misavex.feature.studyMenu

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import se.misavex.repository.StudyRepo
import se.misavex.router.AppScreen
import se.misavex.value.StudyMode

class StudyMenuInputHandler : InputHandler<StudyMenuContract.Inputs, StudyMenuContract.Events, StudyMenuContract.State> {

    override suspend fun InputHandlerScope<StudyMenuContract.Inputs, StudyMenuContract.Events, StudyMenuContract.State>.handleInput(
        input: StudyMenuContract.Inputs
    ) = when (input) {
        is StudyMenuContract.Inputs.SelectStudyMode -> {
            // Each mode maps to its own menu screen. The route string is built from the AppScreen
            // directions with no parameters added.
            when (input.studyMode) {
                StudyMode.FLASHCARD_QUIZ -> postEvent(
                    StudyMenuContract.Events.NavigateTo(AppScreen.FlashcardMenu.directions().build())
                )

                StudyMode.READING_COMPREHENSION -> postEvent(
                    StudyMenuContract.Events.NavigateTo(AppScreen.ReadingComprehensionMenu.directions().build())
                )

                StudyMode.FILL_THE_GAP -> postEvent(
                    StudyMenuContract.Events.NavigateTo(AppScreen.FillTheGapMenu.directions().build())
                )

                StudyMode.CONVERSATION_PRACTICE -> {
                    TODO()
                }

            }
        }

        // Back navigation is left to the event handler rather than handled here.
        StudyMenuContract.Inputs.GoBack -> {
            postEvent(StudyMenuContract.Events.GoBack)
        }

        // Reads StudyRepo directly instead of State.pausedSession, so the choice uses the paused
        // session as it is now. Unlike mode selection, this goes straight to the session screen
        // and skips the menu.
        StudyMenuContract.Inputs.ResumeSession ->
            when (StudyRepo.pausedSession) {
                // With nothing paused, no event is posted and the input has no effect.
                null -> {
                    // no paused session to resume
                }

                StudyMode.FLASHCARD_QUIZ -> postEvent(
                    StudyMenuContract.Events.NavigateTo(AppScreen.FlashcardSession.directions().build())
                )

                StudyMode.READING_COMPREHENSION -> postEvent(
                    StudyMenuContract.Events.NavigateTo(AppScreen.ReadingComprehensionSession.directions().build())
                )

                StudyMode.FILL_THE_GAP -> postEvent(
                    StudyMenuContract.Events.NavigateTo(AppScreen.FillTheGapSession.directions().build())
                )

                StudyMode.CONVERSATION_PRACTICE -> {
                    TODO()
                }

            }
    }
}

/*
 * Turns flashcard-session events into router inputs on the shared RouterViewModel. A NavigateTo
 * event asks the router to open its route, and NavigateBack asks it to pop exactly one back-stack
 * entry.
 */
package se.misavex.app.ui.studyModes.flashcardSession

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.studyModes.flashcardSession.FlashcardSessionContract

class FlashcardSessionEventHandler(private val router: RouterViewModel) :
    EventHandler<FlashcardSessionContract.Inputs, FlashcardSessionContract.Events, FlashcardSessionContract.State> {
    override suspend fun EventHandlerScope<FlashcardSessionContract.Inputs, FlashcardSessionContract.Events, FlashcardSessionContract.State>.handleEvent(
        event: FlashcardSessionContract.Events
    ) {
        when (event) {
            is FlashcardSessionContract.Events.NavigateTo ->
                router.trySend(RouterContract.Inputs.GoToDestination(event.route))

            // The count of 1 is passed explicitly here, while the other study-mode handlers call
            // GoBack() and take the router's default.
            FlashcardSessionContract.Events.NavigateBack ->
                router.trySend(RouterContract.Inputs.GoBack(1))
        }
    }
}

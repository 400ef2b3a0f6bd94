/*
 * Connects the flashcard menu to navigation by turning its GoBack and NavigateTo events into
 * inputs on the shared router view model, the first popping the back stack and the second opening
 * the route carried by the event.
 */
package se.misavex.app.ui.studyModes.flashcardMenu

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.studyModes.flashcardMenu.FlashcardMenuContract

class FlashcardMenuEventHandler(
    private val router: RouterViewModel,
    ) : EventHandler<FlashcardMenuContract.Inputs, FlashcardMenuContract.Events, FlashcardMenuContract.State> {

    override suspend fun EventHandlerScope<FlashcardMenuContract.Inputs, FlashcardMenuContract.Events, FlashcardMenuContract.State>.handleEvent(
        event: FlashcardMenuContract.Events
    ) = when (event) {
        FlashcardMenuContract.Events.GoBack -> {
            router.trySend(RouterContract.Inputs.GoBack())
            Unit
        }
        is FlashcardMenuContract.Events.NavigateTo -> {
            router.trySend(
                RouterContract.Inputs.GoToDestination(
                    event.route,
                )
            )
            // Gives this branch, like the GoBack one, a Unit value so the expression-bodied when
            // returns Unit.
            Unit
        }
    }
}

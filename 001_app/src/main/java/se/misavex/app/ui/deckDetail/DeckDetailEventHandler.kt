/*
 * Handles events from the deck detail screen. Navigation events become router inputs on the shared
 * router view model, and notifications are passed to a callback that the constructor receives.
 * This screen can open a destination or go back, but it cannot replace itself in place.
 */
package se.misavex.app.ui.deckDetail

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.deckDetail.DeckDetailContract

class DeckDetailEventHandler(
    private val router: RouterViewModel,
    private val onNotification: (notification: DeckDetailContract.Notifications) -> Unit,
) : EventHandler<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State> {
    override suspend fun EventHandlerScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.handleEvent(
        event: DeckDetailContract.Events,
    ) {
        when (event) {
            is DeckDetailContract.Events.NavigateTo -> {
                router.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            }

            is DeckDetailContract.Events.ShowNotification -> {
                onNotification.invoke(event.notification)
            }

            DeckDetailContract.Events.GoBack -> {
                // Leaving the screen needs no target, so the router picks what is shown next.
                router.trySend(RouterContract.Inputs.GoBack())
            }
        }
    }
}

/*
 * Ballast event handler for the card detail screen. It routes notification events to a
 * caller-supplied callback. It converts navigation requests into router inputs on the shared
 * router view model. NavigateBack becomes the router's GoBack input.
 */
package se.misavex.app.ui.cardDetail

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.cardDetail.CardDetailContract

class CardDetailEventHandler(
    private val router: RouterViewModel,
    private val onNotification: (CardDetailContract.Notifications) -> Unit,
) : EventHandler<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State> {
    override suspend fun EventHandlerScope<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State>.handleEvent(
        event: CardDetailContract.Events
    ) {
        // Each branch performs one side effect and leaves the screen state untouched.
        when (event) {
            is CardDetailContract.Events.NavigateTo -> {
                router.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            }
            is CardDetailContract.Events.ShowNotification -> {
                onNotification(event.notification)
            }
            // NavigateBack is matched as a singleton, so no payload is read.
            CardDetailContract.Events.NavigateBack -> {
                router.trySend(RouterContract.Inputs.GoBack())
            }
        }
    }
}

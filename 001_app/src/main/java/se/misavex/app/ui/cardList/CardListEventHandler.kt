/*
 * Handles one-off events from the card list screen. Navigation requests are forwarded to the
 * shared router view model, and notifications go to a callback that the constructor receives. The
 * handler keeps no state, so each event is handled on its own.
 */
package se.misavex.app.ui.cardList

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.cardList.CardListContract

class CardListEventHandler(
    private val router: RouterViewModel,
    private val onNotification: (notification: CardListContract.Notifications) -> Unit,
) : EventHandler<CardListContract.Inputs, CardListContract.Events, CardListContract.State> {
    override suspend fun EventHandlerScope<CardListContract.Inputs, CardListContract.Events, CardListContract.State>.handleEvent(
        event: CardListContract.Events,
    ) {
        when (event) {
            is CardListContract.Events.NavigateTo -> {
                // The destination is passed to the router unchanged, so the router decides how to
                // add it to the back stack.
                router.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            }

            is CardListContract.Events.ShowNotification -> {
                // The callback is called directly, so its work runs inside this event's handling.
                onNotification.invoke(event.notification)
            }
        }
    }
}

/*
 * Handles create-deck screen events without keeping any state. Navigation events go to the shared
 * router view model, and notifications go to a callback that the constructor receives. The three
 * navigation cases let the screen choose between opening a new destination, leaving this one, or
 * swapping this one in place.
 */
package se.misavex.app.ui.createDeck

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.createDeck.CreateDeckContract

class CreateDeckEventHandler(
    private val router: RouterViewModel,
    private val onNotification: (notification: CreateDeckContract.Notifications) -> Unit,
) : EventHandler<CreateDeckContract.Inputs, CreateDeckContract.Events, CreateDeckContract.State> {
    override suspend fun EventHandlerScope<CreateDeckContract.Inputs, CreateDeckContract.Events, CreateDeckContract.State>.handleEvent(
        event: CreateDeckContract.Events,
    ) {
        when (event) {
            is CreateDeckContract.Events.NavigateTo -> {
                router.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            }

            is CreateDeckContract.Events.ShowNotification -> {
                onNotification.invoke(event.notification)
            }

            CreateDeckContract.Events.GoBack -> {
                // Sends a back request to the router with no target, so the router decides which
                // entry comes next.
                router.trySend(RouterContract.Inputs.GoBack())
            }

            is CreateDeckContract.Events.ReplaceTop -> {
                // The new destination takes this screen's place on the back stack, so going back
                // from it does not return here.
                router.trySend(RouterContract.Inputs.ReplaceTopDestination(event.destination))
            }
        }
    }
}

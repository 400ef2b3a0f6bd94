/*
 * Handles create-card screen events without keeping any state. NavigateTo, GoBack and ReplaceTop
 * each become a different router input, so the screen can push a new destination, leave this one,
 * or swap this one in place. ShowNotification is passed to a callback that the constructor
 * receives.
 */
package se.misavex.app.ui.createCard

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.createCard.CreateCardContract

class CreateCardEventHandler(
    private val router: RouterViewModel,
    private val onNotification: (notification: CreateCardContract.Notifications) -> Unit,
) : EventHandler<CreateCardContract.Inputs, CreateCardContract.Events, CreateCardContract.State> {
    override suspend fun EventHandlerScope<CreateCardContract.Inputs, CreateCardContract.Events, CreateCardContract.State>.handleEvent(
        event: CreateCardContract.Events,
    ) {
        when (event) {
            is CreateCardContract.Events.NavigateTo -> {
                router.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            }

            is CreateCardContract.Events.ShowNotification -> {
                onNotification.invoke(event.notification)
            }

            // GoBack is matched by equality, not a type check, because it carries no destination.
            CreateCardContract.Events.GoBack -> {
                router.trySend(RouterContract.Inputs.GoBack())
            }

            is CreateCardContract.Events.ReplaceTop -> {
                // Replacing the top entry instead of pushing means going back from the new
                // destination skips this screen.
                router.trySend(RouterContract.Inputs.ReplaceTopDestination(event.destination))
            }
        }
    }
}

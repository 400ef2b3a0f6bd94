/*
 * Bridges registration events to the outside world. Navigation requests are sent to the router
 * view model as GoToDestination inputs. Notifications go to the callback given at construction, so
 * the caller chooses how messages appear.
 */
package se.misavex.app.ui.register

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.register.RegisterContract

class RegisterEventHandler(
    private val router: RouterViewModel,
    private val onNotification: (RegisterContract.Notifications) -> Unit
) : EventHandler<RegisterContract.Inputs, RegisterContract.Events, RegisterContract.State> {
    override suspend fun EventHandlerScope<RegisterContract.Inputs, RegisterContract.Events, RegisterContract.State>.handleEvent(
        event: RegisterContract.Events
    ) {
        when (event) {
            is RegisterContract.Events.NavigateTo -> {
                // The destination string comes straight from the feature contract, and the router
                // parses it.
                router.trySend(RouterContract.Inputs.GoToDestination(destination = event.destination))
            }

            is RegisterContract.Events.ShowNotification -> {
                // The handler does no filtering, so every ShowNotification event reaches the
                // callback.
                onNotification(event.notification)
            }
        }
    }
}

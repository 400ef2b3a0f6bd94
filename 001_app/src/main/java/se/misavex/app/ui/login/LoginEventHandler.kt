/*
 * Turns one-off login events into actions outside the feature. Navigation events go to the shared
 * router view model as inputs, and notification events go to a callback supplied by whoever builds
 * the handler. This way the login feature never touches navigation or the UI directly.
 */
package se.misavex.app.ui.login

import com.copperleaf.ballast.BallastViewModel
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.feature.login.LoginContract
import se.misavex.router.AppScreen

class LoginEventHandler(
    private val router: BallastViewModel<RouterContract.Inputs<AppScreen>, RouterContract.Events<AppScreen>, RouterContract.State<AppScreen>>,
    private val onNotification: (LoginContract.Notifications) -> Unit
) : EventHandler<LoginContract.Inputs, LoginContract.Events, LoginContract.State> {
    override suspend fun EventHandlerScope<LoginContract.Inputs, LoginContract.Events, LoginContract.State>.handleEvent(
        event: LoginContract.Events
    ) {
        when (event) {
            is LoginContract.Events.NavigateTo -> {
                // trySend queues the input without suspending, so handling this event never waits
                // on the router.
                router.trySend(RouterContract.Inputs.GoToDestination(destination = event.destination))
            }

            LoginContract.Events.NavigateBack -> {
                // GoBack is built with its default arguments here, while the profile handler
                // passes numPops explicitly.
                router.trySend(RouterContract.Inputs.GoBack())
            }

            is LoginContract.Events.ShowNotification -> {
                // The notification is passed on unchanged, and how it is shown is left to the
                // callback.
                onNotification(event.notification)
            }
        }
    }
}

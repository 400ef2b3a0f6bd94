/*
 * Ballast event handler that turns one-off account feature events into side effects outside the
 * view model. Notifications are passed to a callback supplied by whoever creates the handler.
 * Navigation and back events become router inputs, sent to the shared router view model.
 */
package se.misavex.app.ui.account

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.account.AccountContract

class AccountEventHandler(
    private val routerViewModel: RouterViewModel,
    private val onNotification: (notification: AccountContract.Notifications) -> Unit,
) : EventHandler<AccountContract.Inputs, AccountContract.Events, AccountContract.State> {

    override suspend fun EventHandlerScope<AccountContract.Inputs, AccountContract.Events, AccountContract.State>.handleEvent(
        event: AccountContract.Events
    ) {
        // Each event kind maps to exactly one action; no state is read or changed here.
        when (event) {
            is AccountContract.Events.ShowNotification -> {
                onNotification(event.notification)
            }
            is AccountContract.Events.NavigateTo -> {
                // trySend queues the input without suspending, and its result is not checked here.
                routerViewModel.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            }
            AccountContract.Events.GoBack -> {
                routerViewModel.trySend(RouterContract.Inputs.GoBack())
            }
        }
    }
}

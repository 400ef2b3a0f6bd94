/*
 * Forwards the settings screen's NavigateBack event to the shared router view model as a GoBack
 * input, so the router pops its back stack.
 */
package se.misavex.app.ui.settings

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.settings.SettingsContract

class SettingsEventHandler(
    private val routerViewModel: RouterViewModel,
) : EventHandler<SettingsContract.Inputs, SettingsContract.Events, SettingsContract.State>  {
    override suspend fun EventHandlerScope<SettingsContract.Inputs, SettingsContract.Events,SettingsContract.State>.handleEvent(
        event: SettingsContract.Events,
    ) = when (event) {
        SettingsContract.Events.NavigateBack -> {
            routerViewModel.trySend(RouterContract.Inputs.GoBack())
            // Makes the when, and so the expression-bodied handler, return Unit rather than the
            // result of trySend.
            Unit
        }
    }
}

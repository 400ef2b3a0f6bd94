/*
 * Forwards the fill-the-gap menu's events to the shared router view model, turning GoBack into a
 * back-stack pop and NavigateTo into a GoToDestination for the event's route; the handler keeps no
 * state of its own.
 */
package se.misavex.app.ui.studyModes.fillTheGapMenu

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.studyModes.fillTheGapMenu.FillTheGapMenuContract

class FillTheGapMenuEventHandler(
    private val router: RouterViewModel,
) : EventHandler<FillTheGapMenuContract.Inputs, FillTheGapMenuContract.Events, FillTheGapMenuContract.State> {

    override suspend fun EventHandlerScope<FillTheGapMenuContract.Inputs, FillTheGapMenuContract.Events, FillTheGapMenuContract.State>.handleEvent(
        event: FillTheGapMenuContract.Events
    ) {
        when (event) {
            FillTheGapMenuContract.Events.GoBack -> {
                router.trySend(RouterContract.Inputs.GoBack())
            }
            is FillTheGapMenuContract.Events.NavigateTo -> {
                // trySend hands the input to the router without suspending this handler.
                router.trySend(RouterContract.Inputs.GoToDestination(event.route))
            }
        }
    }
}

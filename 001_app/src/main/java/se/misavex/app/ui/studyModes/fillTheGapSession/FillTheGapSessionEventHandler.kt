/*
 * Sends the fill-the-gap session's navigation events to the shared router view model: NavigateBack
 * becomes GoBack and NavigateTo becomes GoToDestination with the event's route. The handler only
 * forwards; it neither reads nor changes the session state.
 */
package se.misavex.app.ui.studyModes.fillTheGapSession

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.studyModes.fillTheGapSession.FillTheGapSessionContract

class FillTheGapSessionEventHandler(
    private val router: RouterViewModel
) : EventHandler<FillTheGapSessionContract.Inputs, FillTheGapSessionContract.Events, FillTheGapSessionContract.State> {

    override suspend fun EventHandlerScope<FillTheGapSessionContract.Inputs, FillTheGapSessionContract.Events, FillTheGapSessionContract.State>.handleEvent(
        event: FillTheGapSessionContract.Events
    ) {
        when (event) {
            FillTheGapSessionContract.Events.NavigateBack -> {
                // Leaves the session screen through the router's back stack rather than by naming
                // a route.
                router.trySend(RouterContract.Inputs.GoBack())
            }
            is FillTheGapSessionContract.Events.NavigateTo -> {
                router.trySend(RouterContract.Inputs.GoToDestination(event.route))
            }
        }
    }
}

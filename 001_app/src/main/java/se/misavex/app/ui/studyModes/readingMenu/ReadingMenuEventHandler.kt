/*
 * Forwards reading-menu events to the shared RouterViewModel. A NavigateTo event becomes a
 * GoToDestination input for its route, and GoBack becomes a GoBack input.
 */
package se.misavex.app.ui.studyModes.readingMenu

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.studyModes.readingMenu.ReadingMenuContract

class ReadingMenuEventHandler(private val router: RouterViewModel) :
    EventHandler<ReadingMenuContract.Inputs, ReadingMenuContract.Events, ReadingMenuContract.State> {
    override suspend fun EventHandlerScope<ReadingMenuContract.Inputs, ReadingMenuContract.Events, ReadingMenuContract.State>.handleEvent(
        event: ReadingMenuContract.Events
    ) {
        when (event) {
            is ReadingMenuContract.Events.NavigateTo ->
                router.trySend(RouterContract.Inputs.GoToDestination(event.route))

            // No count is passed, so the router's default number of entries is popped.
            ReadingMenuContract.Events.GoBack ->
                router.trySend(RouterContract.Inputs.GoBack())
        }
    }
}

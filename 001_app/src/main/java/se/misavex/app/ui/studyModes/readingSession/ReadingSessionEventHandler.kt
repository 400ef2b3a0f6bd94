/*
 * Maps reading-session events onto router inputs. NavigateTo sends the event's route as a
 * GoToDestination input, and NavigateBack sends a GoBack input to the shared RouterViewModel.
 */
package se.misavex.app.ui.studyModes.readingSession

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.studyModes.readingSession.ReadingSessionContract

class ReadingSessionEventHandler(private val router: RouterViewModel) :
    EventHandler<ReadingSessionContract.Inputs, ReadingSessionContract.Events, ReadingSessionContract.State> {
    override suspend fun EventHandlerScope<ReadingSessionContract.Inputs, ReadingSessionContract.Events, ReadingSessionContract.State>.handleEvent(
        event: ReadingSessionContract.Events
    ) {
        when (event) {
            is ReadingSessionContract.Events.NavigateTo ->
                router.trySend(RouterContract.Inputs.GoToDestination(event.route))

            // This is the same back navigation as the reading menu's, using GoBack() with the
            // router's default count.
            ReadingSessionContract.Events.NavigateBack ->
                router.trySend(RouterContract.Inputs.GoBack())
        }
    }
}

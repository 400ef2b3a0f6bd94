/*
 * Turns the bookmarks screen's NavigateTo event into a router GoToDestination input, so each
 * navigation request from that screen reaches the shared router view model.
 */
package se.misavex.app.ui.studyBookmarks

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.studyBookmarks.StudyBookmarksContract

class StudyBookmarksEventHandler(
    private val router: RouterViewModel,
) : EventHandler<StudyBookmarksContract.Inputs, StudyBookmarksContract.Events, StudyBookmarksContract.State> {

    override suspend fun EventHandlerScope<StudyBookmarksContract.Inputs, StudyBookmarksContract.Events, StudyBookmarksContract.State>.handleEvent(
        event: StudyBookmarksContract.Events
    ) = when (event) {
        is StudyBookmarksContract.Events.NavigateTo -> {
            // trySend queues the input without suspending, and the event's route passes through
            // unchanged.
            router.trySend(RouterContract.Inputs.GoToDestination(event.route))
            Unit
        }
    }
}

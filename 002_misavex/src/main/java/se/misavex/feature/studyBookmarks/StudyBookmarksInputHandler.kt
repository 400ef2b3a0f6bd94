/*
 * Turns an edit request on the bookmarks screen into a navigation event; the handler never changes
 * state and only emits a route string.
 */
package se.misavex.feature.studyBookmarks

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import com.copperleaf.ballast.navigation.routing.queryParameter
import se.misavex.feature.studyBookmarks.StudyBookmarksContract.Events
import se.misavex.feature.studyBookmarks.StudyBookmarksContract.Inputs
import se.misavex.feature.studyBookmarks.StudyBookmarksContract.State
import se.misavex.router.AppScreen

class StudyBookmarksInputHandler : InputHandler<Inputs, Events, State> {

    override suspend fun InputHandlerScope<Inputs, Events, State>.handleInput(
        input: Inputs
    ) = when (input) {
        is Inputs.EditCard -> {
            // The route is built from the CardDetail screen with the card id as its id query
            // parameter, so the event handler receives a finished route to navigate to.
            postEvent(
                Events.NavigateTo(
                    AppScreen.CardDetail.directions()
                        .queryParameter("id", input.id)
                        .build()
                )
            )
        }
    }
}

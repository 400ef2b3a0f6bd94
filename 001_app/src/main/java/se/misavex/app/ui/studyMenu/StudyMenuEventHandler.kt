/*
 * Routes the study menu's events to the shared router view model: GoBack pops the back stack and
 * NavigateTo opens the route the event carries, each as one router input.
 */
package se.misavex.app.ui.studyMenu

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.studyMenu.StudyMenuContract

class StudyMenuEventHandler(
    private val routerViewModel: RouterViewModel
) : EventHandler<StudyMenuContract.Inputs, StudyMenuContract.Events, StudyMenuContract.State> {

    override suspend fun EventHandlerScope<StudyMenuContract.Inputs, StudyMenuContract.Events, StudyMenuContract.State>.handleEvent(
        event: StudyMenuContract.Events
    ) {
        when(event) {
            StudyMenuContract.Events.GoBack -> {
                routerViewModel.trySend(RouterContract.Inputs.GoBack())
            }
            is StudyMenuContract.Events.NavigateTo -> {
                routerViewModel.trySend(RouterContract.Inputs.GoToDestination(event.route))
            }
        }
    }
}

/*
 * Maps the study screen's GoBack event onto a router GoBack input, leaving back-stack changes to
 * the shared router view model.
 */
package se.misavex.app.ui.study

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.study.StudyContract

class StudyEventHandler(
    private val router: RouterViewModel,
) : EventHandler<StudyContract.Inputs, StudyContract.Events, StudyContract.State> {

    override suspend fun EventHandlerScope<StudyContract.Inputs, StudyContract.Events, StudyContract.State>.handleEvent(
        event: StudyContract.Events
    ) = when (event) {
        StudyContract.Events.GoBack -> {
            router.trySend(RouterContract.Inputs.GoBack())
            Unit
        }
    }
}

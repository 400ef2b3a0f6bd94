/*
 * Passes each ShowNotification event's notification to the callback given at construction, so the
 * host decides how to present it.
 */
package se.misavex.feature.init

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope

class InitEventHandler(
    private val onNotification: (InitContract.Notifications) -> Unit,
) : EventHandler<InitContract.Inputs, InitContract.Events, InitContract.State> {
    override suspend fun EventHandlerScope<InitContract.Inputs, InitContract.Events, InitContract.State>.handleEvent(
        event: InitContract.Events,
    ) {
        // This when covers the sealed Events, so a new event type must be handled here.
        when (event) {
            is InitContract.Events.ShowNotification -> onNotification(event.notification)
        }
    }
}

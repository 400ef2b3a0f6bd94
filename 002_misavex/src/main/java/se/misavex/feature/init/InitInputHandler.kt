/*
 * Handles the startup version check: reads the app version from the current state, asks
 * isLatestVersion about it, and posts UpdateAvailable when it is not current.
 */
package se.misavex.feature.init

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope

class InitInputHandler : InputHandler<InitContract.Inputs, InitContract.Events, InitContract.State> {
    override suspend fun InputHandlerScope<InitContract.Inputs, InitContract.Events, InitContract.State>.handleInput(
        input: InitContract.Inputs,
    ) {
        when (input) {
            InitContract.Inputs.CheckVersion -> {
                val currentState = getCurrentState()
                // Any mismatch triggers the notification, not only an older version, and an
                // exception from the lookup is not caught here.
                if (!isLatestVersion(currentState.appVersion)) {
                    postEvent(InitContract.Events.ShowNotification(InitContract.Notifications.UpdateAvailable))
                }
            }
        }
    }
}

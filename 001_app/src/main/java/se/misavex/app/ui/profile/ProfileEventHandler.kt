/*
 * Maps profile navigation events onto router inputs. Forward navigation becomes GoToDestination,
 * and back navigation becomes GoBack for a single screen, so the profile feature stays unaware of
 * the back stack.
 */
package se.misavex.app.ui.profile

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.profile.ProfileContract

class ProfileEventHandler(private val router: RouterViewModel) :
    EventHandler<ProfileContract.Inputs, ProfileContract.Events, ProfileContract.State> {

    override suspend fun EventHandlerScope<ProfileContract.Inputs, ProfileContract.Events, ProfileContract.State>.handleEvent(event: ProfileContract.Events) {
        when (event) {
            is ProfileContract.Events.NavigateTo -> router.trySend(
                RouterContract.Inputs.GoToDestination(
                    destination = event.destination
                )
            )

            // numPops = 1 removes only the top entry of the back stack, returning to whichever
            // screen opened the profile.
            ProfileContract.Events.NavigateBack -> router.trySend(
                RouterContract.Inputs.GoBack(
                    numPops = 1
                )
            )
        }
    }
}

/*
 * Wires ProfileInputHandler into a Ballast view model whose state starts from
 * ProfileContract.State defaults. The username and account tier therefore come from Settings when
 * the view model is built, and the deck and card counts stay at 0 until Initialize updates them.
 */
package se.misavex.feature.profile

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.core.BasicViewModel
import com.copperleaf.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope

class ProfileViewModel(
    coroutineScope: CoroutineScope,
    eventHandler: EventHandler<ProfileContract.Inputs, ProfileContract.Events, ProfileContract.State>,
) : BasicViewModel<ProfileContract.Inputs, ProfileContract.Events, ProfileContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            inputHandler = ProfileInputHandler(),
            initialState = ProfileContract.State(),
            name = "Profile",
        ).build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope,
)

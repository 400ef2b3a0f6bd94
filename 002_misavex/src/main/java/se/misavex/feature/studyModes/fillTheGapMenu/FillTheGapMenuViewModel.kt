/*
 * Builds the menu's Ballast view model in the given coroutine scope. It starts from a default
 * State and sends each input to FillTheGapMenuInputHandler. The events that handler posts, GoBack
 * and NavigateTo, go to the injected eventHandler, so navigation is left to the caller.
 */
package se.misavex.feature.studyModes.fillTheGapMenu

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.withViewModel
import com.copperleaf.ballast.core.BasicViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.feature.studyModes.fillTheGapMenu.FillTheGapMenuContract.Events
import se.misavex.feature.studyModes.fillTheGapMenu.FillTheGapMenuContract.Inputs

class FillTheGapMenuViewModel(
    coroutineScope: CoroutineScope,
    eventHandler: EventHandler<Inputs, Events, FillTheGapMenuContract.State>
) : BasicViewModel<Inputs, Events, FillTheGapMenuContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = FillTheGapMenuContract.State(),
            inputHandler = FillTheGapMenuInputHandler(),
            name = "FillTheGapMenu"
        )
        .build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope
)

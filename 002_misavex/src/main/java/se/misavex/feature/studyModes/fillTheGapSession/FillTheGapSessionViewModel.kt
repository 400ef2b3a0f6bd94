/*
 * Builds the Ballast view model for a fill-the-gap session, starting from a default State and
 * sending every input to a new FillTheGapSessionInputHandler.
 */
package se.misavex.feature.studyModes.fillTheGapSession

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.withViewModel
import com.copperleaf.ballast.core.BasicViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * The caller supplies the coroutine scope that the view model runs in and the event handler that
 * receives its posted NavigateTo and NavigateBack events.
 */
public class FillTheGapSessionViewModel(
    coroutineScope: CoroutineScope,
    eventHandler: EventHandler<
            FillTheGapSessionContract.Inputs,
            FillTheGapSessionContract.Events,
            FillTheGapSessionContract.State>,
) : BasicViewModel<
        FillTheGapSessionContract.Inputs,
        FillTheGapSessionContract.Events,
        FillTheGapSessionContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel<FillTheGapSessionContract.Inputs, FillTheGapSessionContract.Events, FillTheGapSessionContract.State>(
            initialState = FillTheGapSessionContract.State(),
            inputHandler = FillTheGapSessionInputHandler(),
            name = "FillTheGapSession",
        )
        .build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope,
)

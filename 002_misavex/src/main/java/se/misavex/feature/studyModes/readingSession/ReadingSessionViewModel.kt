/*
 * Builds the reading-session Ballast view model, a BasicViewModel driven by a new
 * ReadingSessionInputHandler and named ReadingSession, which sends posted events to the caller's
 * event handler.
 */
package se.misavex.feature.studyModes.readingSession

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.withViewModel
import com.copperleaf.ballast.core.BasicViewModel
import kotlinx.coroutines.CoroutineScope

class ReadingSessionViewModel(
    coroutineScope: CoroutineScope,
    eventHandler: EventHandler<
            ReadingSessionContract.Inputs,
            ReadingSessionContract.Events,
            ReadingSessionContract.State,
            >,
) : BasicViewModel<
        ReadingSessionContract.Inputs,
        ReadingSessionContract.Events,
        ReadingSessionContract.State,
        >(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = ReadingSessionContract.State(),
            inputHandler = ReadingSessionInputHandler(),
            name = "ReadingSession",
        ).build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope,
)

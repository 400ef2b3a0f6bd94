/*
 * Builds the reading-menu Ballast view model, a BasicViewModel with a default
 * ReadingMenuContract.State and the name ReadingMenu, which runs in the caller's coroutine scope
 * and hands posted events to the caller's event handler.
 */
package se.misavex.feature.studyModes.readingMenu

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.withViewModel
import com.copperleaf.ballast.core.BasicViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Each construction calls ReadingMenuInputHandler() again, so no handler instance is shared
 * between view models.
 */
class ReadingMenuViewModel(
    coroutineScope: CoroutineScope,
    eventHandler: EventHandler<
            ReadingMenuContract.Inputs,
            ReadingMenuContract.Events,
            ReadingMenuContract.State,
            >,
) : BasicViewModel<
        ReadingMenuContract.Inputs,
        ReadingMenuContract.Events,
        ReadingMenuContract.State,
        >(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = ReadingMenuContract.State(),
            inputHandler = ReadingMenuInputHandler(),
            name = "ReadingMenu",
        ).build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope,
)

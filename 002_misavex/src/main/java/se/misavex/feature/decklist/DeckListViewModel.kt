/*
 * Builds the Ballast view model for the deck list screen. It starts in the loading screen state,
 * sends inputs to DeckListInputHandler and events to the handler passed in, and runs in the given
 * coroutine scope.
 */
package se.misavex.feature.decklist

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.withViewModel
import com.copperleaf.ballast.core.BasicViewModel
import com.copperleaf.ballast.core.FifoInputStrategy
import kotlinx.coroutines.CoroutineScope
import se.misavex.util.ScreenState

class DeckListViewModel(
    coroutineScope: CoroutineScope,
    eventHandler: EventHandler<DeckListContract.Inputs, DeckListContract.Events, DeckListContract.State>,
) : BasicViewModel<DeckListContract.Inputs, DeckListContract.Events, DeckListContract.State>(
        config =
            BallastViewModelConfiguration
                .Builder()
                .apply {
                    /**
                     * FIFO queues inputs, so each one is handled to completion in arrival order
                     * rather than cancelling one still in progress.
                     */
                    inputStrategy = FifoInputStrategy()
                }.withViewModel(
                    initialState = DeckListContract.State(ScreenState.Loading),
                    inputHandler = DeckListInputHandler(),
                    name = "DeckList",
                ).build(),
        eventHandler = eventHandler,
        coroutineScope = coroutineScope,
    )

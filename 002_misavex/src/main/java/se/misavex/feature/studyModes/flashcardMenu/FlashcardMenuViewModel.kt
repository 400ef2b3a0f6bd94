/*
 * Builds the flashcard menu's Ballast view model from the contract's types, the input handler and
 * a default State. It runs in the given coroutine scope and passes events to the given handler.
 */
package se.misavex.feature.studyModes.flashcardMenu

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.withViewModel
import com.copperleaf.ballast.core.BasicViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Each instance creates its own handler, so fetched cards are not shared between instances.
 */
class FlashcardMenuViewModel(
    coroutineScope: CoroutineScope,
    eventHandler: EventHandler<FlashcardMenuContract.Inputs, FlashcardMenuContract.Events, FlashcardMenuContract.State>,
) : BasicViewModel<FlashcardMenuContract.Inputs, FlashcardMenuContract.Events, FlashcardMenuContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            inputHandler = FlashcardMenuInputHandler(),
            initialState = FlashcardMenuContract.State(),
            name = "FlashcardMenu"
        )
        .build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope
)

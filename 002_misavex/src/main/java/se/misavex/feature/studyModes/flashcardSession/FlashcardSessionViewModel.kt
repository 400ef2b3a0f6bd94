/*
 * Wires the flashcard session into a Ballast view model. The initial State reads its defaults from
 * StudyRepo once, here, and each view model gets its own FlashcardSessionInputHandler. Events go
 * to the supplied handler, and inputs run in the given coroutine scope. Initialize must be sent to
 * fill questionColumns and answers.
 */
package se.misavex.feature.studyModes.flashcardSession

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.core.BasicViewModel
import com.copperleaf.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope

class FlashcardSessionViewModel(
    coroutineScope: CoroutineScope,
    eventHandler: EventHandler<FlashcardSessionContract.Inputs, FlashcardSessionContract.Events, FlashcardSessionContract.State>,
) :
    BasicViewModel<FlashcardSessionContract.Inputs, FlashcardSessionContract.Events, FlashcardSessionContract.State>(
        config = BallastViewModelConfiguration.Builder()
            .withViewModel(
                initialState = FlashcardSessionContract.State(),
                inputHandler = FlashcardSessionInputHandler(),
                name = "FlashcardSession",
            )
            .build(),
        eventHandler = eventHandler,
        coroutineScope = coroutineScope,
    )

/*
 * Builds the create-deck view model: a Ballast BasicViewModel named CreateDeck that starts from
 * the default State and processes inputs with a new CreateDeckInputHandler in the given coroutine
 * scope. It hands every posted event to the supplied event handler.
 */
package se.misavex.feature.createDeck

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.core.BasicViewModel
import com.copperleaf.ballast.withViewModel

import kotlinx.coroutines.CoroutineScope

import se.misavex.feature.createDeck.CreateDeckContract.Events
import se.misavex.feature.createDeck.CreateDeckContract.Inputs
import se.misavex.feature.createDeck.CreateDeckContract.State

class CreateDeckViewModel(
    coroutineScope: CoroutineScope,
    eventHandler: EventHandler<Inputs, Events, State>,
): BasicViewModel<Inputs, Events, State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = State(),
            inputHandler = CreateDeckInputHandler(),
            name = "CreateDeck",
        )
        .build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope,
)

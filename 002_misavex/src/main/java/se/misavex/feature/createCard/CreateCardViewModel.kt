/*
 * Wires the create-card contract into a Ballast BasicViewModel. The initial State carries the deck
 * id and name passed in, and every other field takes its default. Each view model gets its own
 * CreateCardInputHandler, so the card id counter is kept per instance. Events go to the supplied
 * handler, and work runs in the given coroutine scope.
 */
package se.misavex.feature.createCard

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.withViewModel
import com.copperleaf.ballast.core.BasicViewModel
import kotlinx.coroutines.CoroutineScope

class CreateCardViewModel(
    coroutineScope: CoroutineScope,
    deckId: String?,
    deckName: String?,
    eventHandler: EventHandler<CreateCardContract.Inputs, CreateCardContract.Events, CreateCardContract.State>
) : BasicViewModel<
        CreateCardContract.Inputs,
        CreateCardContract.Events,
        CreateCardContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = CreateCardContract.State(
                deckId = deckId,
                deckName = deckName
            ),
            inputHandler = CreateCardInputHandler(),
            name = "CreateCard"
        )
        .build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope
)

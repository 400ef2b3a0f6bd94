/*
 * Builds the Ballast view model for the card detail screen. Its state starts out holding only the
 * given id, and a new CardDetailInputHandler handles its inputs. Events go to the supplied
 * eventHandler, and everything runs in coroutineScope.
 */
package se.misavex.feature.cardDetail

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.withViewModel
import com.copperleaf.ballast.core.BasicViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The id only seeds the initial state. Nothing here loads the card itself.
 */
class CardDetailViewModel constructor(
  coroutineScope: CoroutineScope,
  id: String,
  eventHandler: EventHandler<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State>,
) : BasicViewModel<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = CardDetailContract.State(id = id),
            inputHandler = CardDetailInputHandler(),
            name = "CardDetail",
        )
        .build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope,
)

package se.misavex.feature.cardList

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.withViewModel
import com.copperleaf.ballast.core.BasicViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.util.ScreenState

/**
 * The screen starts as ScreenState.Loading until the first Search comes back. Events go to
 * eventHandler, and the view model runs in
 * coroutineScope.
 */
class CardListViewModel constructor(
  coroutineScope: CoroutineScope,
  eventHandler: EventHandler<CardListContract.Inputs, CardListContract.Events, CardListContract.State>,
) : BasicViewModel<CardListContract.Inputs, CardListContract.Events, CardListContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = CardListContract.State(ScreenState.Loading),
            inputHandler = CardListInputHandler(),
            name = "CardList",
        )
        .build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope,
)

/*
 * Builds the deck detail view model on Ballast. The deck id and language-deck flag seed the
 * initial state, and a DeckDetailInputHandler processes inputs. Events go to the supplied event
 * handler, and everything runs in the caller's coroutine scope, so the view model lives as long as
 * that scope.
 */
package se.misavex.feature.deckDetail

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.core.BasicViewModel
import com.copperleaf.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope

class DeckDetailViewModel(
  coroutineScope: CoroutineScope,
  id: String,
  languageDeck: Boolean,
  eventHandler: EventHandler<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>
) : BasicViewModel<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>(
  config = BallastViewModelConfiguration.Builder().withViewModel(
    initialState = DeckDetailContract.State(id = id, languageDeck = languageDeck),
    inputHandler = DeckDetailInputHandler(),
    name = "DeckDetail"
  ).build(),
  eventHandler = eventHandler,
  coroutineScope = coroutineScope
)

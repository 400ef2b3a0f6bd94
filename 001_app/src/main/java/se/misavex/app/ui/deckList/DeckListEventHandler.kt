/*
 * Forwards navigation events from the deck list screen to the shared router view model. The
 * constructor takes only the router and no notification callback, and the handler keeps no state.
 */
package se.misavex.app.ui.deckList

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.decklist.DeckListContract

class DeckListEventHandler(
    private val router: RouterViewModel,
) : EventHandler<
        DeckListContract.Inputs,
        DeckListContract.Events,
        DeckListContract.State,
        > {
    override suspend fun EventHandlerScope<
        DeckListContract.Inputs,
        DeckListContract.Events,
        DeckListContract.State,
        >.handleEvent(
        event: DeckListContract.Events,
    ) {
        // NavigateTo is the only event case matched here. Any destination it carries is sent to
        // the router unchanged as a GoToDestination input.
        when (event) {
            is DeckListContract.Events.NavigateTo -> {
                router.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            }
        }
    }
}

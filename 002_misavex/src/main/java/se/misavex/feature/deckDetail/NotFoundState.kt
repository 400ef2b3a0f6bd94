/*
 * Reducer that switches the screen to an error state carrying NotFound and keeps every other field
 * as it was.
 */
package se.misavex.feature.deckDetail

import se.misavex.error.NotFound
import se.misavex.util.ScreenState

internal object NotFoundState : (DeckDetailContract.State) -> DeckDetailContract.State {
    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State {
        return state.copy(
            screenState = ScreenState.Error(
                error = NotFound
            )
        )
    }
}

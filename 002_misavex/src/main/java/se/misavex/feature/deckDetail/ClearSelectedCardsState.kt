/*
 * Reducer that empties the selected card list and leaves every other state field untouched.
 */
package se.misavex.feature.deckDetail

internal object ClearSelectedCardsState : (DeckDetailContract.State) -> DeckDetailContract.State {
    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State {
        return state.copy(
            selectedCards = emptyList()
        )
    }
}

/*
 * Reducer step that replaces the whole card list with the input's list instead of appending to it.
 */
package se.misavex.feature.deckDetail

internal class SetCardsUpdate(
    private val input: DeckDetailContract.Inputs.SetCards
) : ((DeckDetailContract.State) -> DeckDetailContract.State) {

    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State {
        return state.copy(
            cards = input.cards,
        )
    }
}

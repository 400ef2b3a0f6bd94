/*
 * Reducer step that copies the input's hasNext flag into state and leaves every other field
 * unchanged.
 */
package se.misavex.feature.deckDetail

internal class SetCardsHasNextUpdate(
    private val input: DeckDetailContract.Inputs.SetCardsHasNext
) : ((DeckDetailContract.State) -> DeckDetailContract.State) {

    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State {
        return state.copy(
            cardsHasNext = input.hasNext,
        )
    }
}

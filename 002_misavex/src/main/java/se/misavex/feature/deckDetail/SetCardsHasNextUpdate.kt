package se.misavex.feature.deckDetail

internal class SetCardsHasNextUpdate(
    private val input: DeckDetailContract.Inputs
) : ((DeckDetailContract.State) -> DeckDetailContract.State) {

    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State {
        // Throws ClassCastException if built with any input other than SetCardsHasNext.
        val inp = input as DeckDetailContract.Inputs.SetCardsHasNext

        return state.copy(
            cardsHasNext = inp.hasNext,
        )
    }
}

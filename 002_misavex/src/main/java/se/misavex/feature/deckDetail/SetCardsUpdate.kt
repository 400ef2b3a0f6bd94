package se.misavex.feature.deckDetail

internal class SetCardsUpdate(
    private val input: DeckDetailContract.Inputs
) : ((DeckDetailContract.State) -> DeckDetailContract.State) {

    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State {
        // Replaces the whole card list. Callers must pass already-appended pages.
        val inp = input as DeckDetailContract.Inputs.SetCards

        return state.copy(
            cards = inp.cards,
        )
    }
}

package se.misavex.feature.deckDetail

internal class SetTitleUpdate(
    private val input: DeckDetailContract.Inputs
) : ((DeckDetailContract.State) -> DeckDetailContract.State) {

    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State {
        // Throws ClassCastException if built with any input other than SetTitle.
        val inp = input as DeckDetailContract.Inputs.SetTitle

        return state.copy(
            title = inp.title,
        )
    }
}

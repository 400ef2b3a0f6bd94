package se.misavex.feature.deckDetail

internal class SetDescriptionState(
    private val input: DeckDetailContract.Inputs
) : (DeckDetailContract.State) -> DeckDetailContract.State {
    /**
     * Built only with a SetDescription input; any other input type throws ClassCastException at
     * this cast.
     */
    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State {
        return state.copy(
            description = (input as DeckDetailContract.Inputs.SetDescription).description
        )
    }
}

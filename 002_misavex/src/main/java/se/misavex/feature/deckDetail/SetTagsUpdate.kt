package se.misavex.feature.deckDetail

internal class SetTagsUpdate(
    private val input: DeckDetailContract.Inputs
) : ((DeckDetailContract.State) -> DeckDetailContract.State) {

    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State {
        // Throws ClassCastException if built with any input other than SetTags.
        val inp = input as DeckDetailContract.Inputs.SetTags

        return state.copy(
            tags = inp.tags,
        )
    }
}

/*
 * Reducer step that replaces the deck's tags with the input's list and keeps the other fields.
 */
package se.misavex.feature.deckDetail

internal class SetTagsUpdate(
    private val input: DeckDetailContract.Inputs.SetTags
) : ((DeckDetailContract.State) -> DeckDetailContract.State) {

    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State {
        return state.copy(
            tags = input.tags,
        )
    }
}

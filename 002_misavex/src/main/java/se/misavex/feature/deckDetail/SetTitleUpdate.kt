/*
 * Reducer step that sets the state's title from the input and leaves the other fields untouched.
 */
package se.misavex.feature.deckDetail

internal class SetTitleUpdate(
    private val input: DeckDetailContract.Inputs.SetTitle
) : ((DeckDetailContract.State) -> DeckDetailContract.State) {

    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State {
        return state.copy(
            title = input.title,
        )
    }
}

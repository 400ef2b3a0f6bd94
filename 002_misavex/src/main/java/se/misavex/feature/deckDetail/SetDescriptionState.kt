/*
 * Reducer that replaces the state's description with the one carried by the SetDescription input.
 */
package se.misavex.feature.deckDetail

internal class SetDescriptionState(
    private val input: DeckDetailContract.Inputs.SetDescription
) : (DeckDetailContract.State) -> DeckDetailContract.State {
    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State {
        return state.copy(
            description = input.description
        )
    }
}

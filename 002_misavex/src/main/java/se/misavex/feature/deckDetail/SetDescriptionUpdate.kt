/*
 * Returns a copy of the deck detail state, with the description taken from that same state.
 */
package se.misavex.feature.deckDetail

internal object SetDescriptionUpdate : (DeckDetailContract.State) -> DeckDetailContract.State{
  override fun invoke(it: DeckDetailContract.State): DeckDetailContract.State {
    return it.copy(
      description = it.description
    )
  }
}

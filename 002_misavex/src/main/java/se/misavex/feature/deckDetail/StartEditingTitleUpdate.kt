/*
 * Returns a copy of the deck detail state with title editing turned on.
 */
package se.misavex.feature.deckDetail

internal object StartEditingTitleUpdate : (DeckDetailContract.State) -> DeckDetailContract.State{
  override fun invoke(it: DeckDetailContract.State): DeckDetailContract.State {
    return it.copy(editingTitle = true)
  }
}

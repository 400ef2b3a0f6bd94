/*
 * Returns a copy of the deck detail state with title editing turned off.
 */
package se.misavex.feature.deckDetail

internal object StopEditingTitleUpdate : (DeckDetailContract.State) -> DeckDetailContract.State{
  override fun invoke(it: DeckDetailContract.State): DeckDetailContract.State {
    return it.copy(editingTitle = false)
  }
}

/*
 * A state update that toggles one card id in the selected cards. An already selected id is removed
 * and any other id is added, so two toggles of the same id leave the same cards selected.
 */
package se.misavex.feature.deckDetail

internal class ToggleSelectCardUpdate(
  private val input: DeckDetailContract.Inputs.ToggleSelectCard
) : (DeckDetailContract.State) -> DeckDetailContract.State{
  override fun invoke(it: DeckDetailContract.State): DeckDetailContract.State {
    return it.copy(
      selectedCards =
        if (it.selectedCards.contains(input.cardId)) {
          it.selectedCards.minus(input.cardId)
        } else {
          it.selectedCards.plus(input.cardId)
        }
    )
  }
}

/*
 * A state update that flips whether one property is among the hidden properties: a hidden one is
 * removed and any other is added.
 */
package se.misavex.feature.deckDetail

internal class ToggleHiddenPropertyUpdate(
  private val input: DeckDetailContract.Inputs.ToggleHiddenProperty
) : (DeckDetailContract.State) -> DeckDetailContract.State{
  override fun invoke(it: DeckDetailContract.State): DeckDetailContract.State {
    // For example, with A hidden, toggling A leaves none hidden, while toggling B hides both A and
    // B.
    return if (it.hiddenProperties.contains(input.property)) {
      it.copy(
        hiddenProperties = it.hiddenProperties.minus(input.property)
      )
    } else {
      it.copy(
        hiddenProperties = it.hiddenProperties.plus(input.property)
      )
    }
  }
}

/*
 * A state update that copies the state, with public set to the value carried by the SetPublic
 * input.
 */
package se.misavex.feature.deckDetail

internal class SetPublicStateUpdate(
  private val input: DeckDetailContract.Inputs.SetPublic
) : (DeckDetailContract.State) -> DeckDetailContract.State{
  override fun invoke(it: DeckDetailContract.State): DeckDetailContract.State {
    return it.copy(
      public = input.public,
    )
  }
}

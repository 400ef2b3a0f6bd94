/*
 * A side job sends the deck's new public flag to the server through UpdateDeckMutation. If the
 * response carries an error, it posts an ErrorChangingPublic notification.
 */
package se.misavex.feature.deckDetail

import com.apollographql.apollo.api.Optional
import com.copperleaf.ballast.SideJobScope
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.UpdateDeckMutation

internal suspend fun SideJobScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.setPublicSideJob(
  state: DeckDetailContract.State,
  input: DeckDetailContract.Inputs.SetPublic
) {
  // Optional.present marks the flag as supplied, so a false value is sent rather than omitted.
  val operation = UpdateDeckMutation(
    deckId = state.id,
    public = Optional.present(input.public)
  )
  val data = GraphQL.execute(operation)

  if (data.updateDeck.onError != null) {
    postEvent(
      DeckDetailContract.Events.ShowNotification(
        DeckDetailContract.Notifications.ErrorChangingPublic
      )
    )
  }
}

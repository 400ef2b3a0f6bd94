/*
 * A side job asks the GraphQL server to remove one tag from the current deck. An error result is
 * reported as a notification event, and a deck result sends the server's tag list back as a
 * SetTags input.
 */
package se.misavex.feature.deckDetail

import com.copperleaf.ballast.SideJobScope
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.RemoveTagsFromDeckMutation

internal suspend fun SideJobScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.removeTagSideJob(
  state: DeckDetailContract.State,
  input: DeckDetailContract.Inputs.RemoveTag
) {
  val operation = RemoveTagsFromDeckMutation(
    deckId = state.id,
    tags = listOf(input.tag)
  )
  val data = GraphQL.execute(operation)

  // The error and deck branches are checked separately rather than as either-or.
  if (data.removeTagsFromDeck.onError != null) {
    postEvent(
      DeckDetailContract.Events.ShowNotification(
        DeckDetailContract.Notifications.ErrorRemovingTag
      )
    )
  }

  // Replace the local tags with the list the server returned
  data.removeTagsFromDeck.onDeck?.let {
    // A missing tag list becomes an empty list, so SetTags clears every tag.
    postInput(DeckDetailContract.Inputs.SetTags(it.tags.onTagList?.list ?: listOf()))
  }
}

/*
 * Sends a mutation that adds one tag to the current deck and feeds the result back into the
 * deck-detail flow. An error posts an error notification event. A returned deck posts its tag list
 * as a SetTags input.
 */
package se.misavex.feature.deckDetail

import com.copperleaf.ballast.SideJobScope
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.AddTagToDeckMutation

suspend fun SideJobScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.addTag(
    state: DeckDetailContract.State,
    input: DeckDetailContract.Inputs.AddTag,
) {
    GraphQL.execute(
        AddTagToDeckMutation(
            deckId = state.id,
            tags = listOf(input.tag),
        )
    ).addTagsToDeck.apply {
        onError?.let {
            postEvent(
                DeckDetailContract.Events.ShowNotification(
                    DeckDetailContract.Notifications.ErrorAddingTag,
                )
            )
        }
        // This check is separate from the error check, so a response with both parts posts both. A
        // deck without a tag list sets the tags to empty.
        onDeck?.let {
            postInput(
                DeckDetailContract.Inputs.SetTags(
                    tags = it.tags.onTagList?.list ?: emptyList(),
                )
            )
        }
    }
}

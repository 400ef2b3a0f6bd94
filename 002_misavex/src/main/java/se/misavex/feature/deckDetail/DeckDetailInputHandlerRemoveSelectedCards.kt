/*
 * Removes every selected card from the deck in one GraphQL mutation and posts an error
 * notification if the response has an error. When a deck comes back, its cards replace the state's
 * list first and the selection is cleared second, as two posted inputs.
 */
package se.misavex.feature.deckDetail

import com.copperleaf.ballast.SideJobScope
import se.misavex.model.CardItem
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.RemoveCardsFromDeckMutation

internal suspend fun SideJobScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.removeSelectedCards(
    state: DeckDetailContract.State
) {
    // An empty selection still sends the mutation, with an empty id list.
    val data = GraphQL.execute(
        RemoveCardsFromDeckMutation(
            deckId = state.id,
            cardIds = state.selectedCards
        )
    ).removeCards

    if (data.onError != null) {
        postEvent(
            DeckDetailContract.Events.ShowNotification(
                DeckDetailContract.Notifications.ErrorRemovingCards
            )
        )
    }

    data.onDeck?.let { deck ->
        postInput(
            DeckDetailContract.Inputs.SetCards(
                cards = deck.cards.cardItem.onCardList?.list?.map {
                    CardItem(
                        id = it.id,
                        word = it.word,
                        translation = it.translation,
                        transliteration = it.transliteration,
                        language = it.language,
                        article = it.article,
                    )
                } ?: emptyList()
            )
        )

        // The selection is cleared only inside the onDeck branch, so a response without a deck
        // keeps the selected cards.
        postInput(DeckDetailContract.Inputs.ClearSelectedCards)
    }
}

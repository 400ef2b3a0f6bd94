/*
 * Removes one card from the deck through a GraphQL mutation, then posts an error notification or
 * hands the returned card list back as a SetCards input. As a Ballast side job, it changes state
 * only through the inputs and events it posts.
 */
package se.misavex.feature.deckDetail

import com.copperleaf.ballast.SideJobScope
import se.misavex.model.CardItem
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.RemoveCardsFromDeckMutation

internal suspend fun SideJobScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.removeCard(
    state: DeckDetailContract.State,
    input: DeckDetailContract.Inputs.RemoveCard
) {
    // The mutation takes a list of ids, so the single card id is wrapped in a one-element list.
    val data = GraphQL.execute(
        RemoveCardsFromDeckMutation(
            deckId = state.id,
            cardIds = listOf(input.cardId)
        )
    ).removeCards

    if (data.onError != null) {
        postEvent(
            DeckDetailContract.Events.ShowNotification(
                DeckDetailContract.Notifications.ErrorRemovingCards
            )
        )
    }

    // If the returned deck has no card list, SetCards receives an empty list.
    data.onDeck?.let {
        postInput(
            DeckDetailContract.Inputs.SetCards(
                cards = it.cards.cardItem.onCardList?.list?.map {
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
    }
}

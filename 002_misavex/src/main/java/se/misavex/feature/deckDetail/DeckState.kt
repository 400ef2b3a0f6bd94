/*
 * Reducer that loads a fetched deck into the screen state and marks the screen successful. A
 * missing card or tag list becomes empty, and a missing hasNext becomes false.
 */
package se.misavex.feature.deckDetail

import se.misavex.model.CardItem
import se.misavex.repository.Settings
import se.misavex.shared.graphql.DeckQuery
import se.misavex.util.ScreenState

internal class DeckState(
    private val deck: DeckQuery.OnDeck
) : (DeckDetailContract.State) -> DeckDetailContract.State {

    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State {
        // userOwned compares the owner's id with the user id stored in Settings. Unlike in
        // CardListState, title, description and public here come from the deck itself.
        return state.copy(
            screenState = ScreenState.Success,
            title = deck.title,
            description = deck.description,
            public = deck.public,
            cards = deck.cards.cardItem.onCardList?.list?.map {
                CardItem(
                    id = it.id,
                    word = it.word,
                    translation = it.translation,
                    transliteration = it.transliteration,
                    language = it.language,
                    article = it.article,
                )
            } ?: emptyList(),
            tags = deck.tags.onTagList?.list ?: emptyList(),
            userOwned = deck.user.onUser?.id == Settings.getString(Settings.Key.USER_ID),
            cardsHasNext = deck.cards.cardItem.onCardList?.hasNext ?: false
        )
    }
}

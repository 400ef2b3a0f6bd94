package se.misavex.feature.deckDetail

import se.misavex.shared.graphql.fragment.CardItem
import se.misavex.util.ScreenState

internal class CardListState(
    private val cardList: CardItem.OnCardList
) : (DeckDetailContract.State) -> DeckDetailContract.State {

    /**
     * Title is set to the deck id, and public and userOwned are reset to false. Fields not listed
     * here, such as description and tags, keep their prior values.
     */
    override fun invoke(state: DeckDetailContract.State): DeckDetailContract.State {
        return state.copy(
            screenState = ScreenState.Success,
            title = state.id,
            cards = cardList.list.map {
                se.misavex.model.CardItem(
                    id = it.id,
                    word = it.word,
                    translation = it.translation,
                    transliteration = it.transliteration,
                    language = it.language,
                    article = it.article,
                )
            },
            public = false,
            userOwned = false,
            cardsHasNext = cardList.hasNext
        )
    }
}

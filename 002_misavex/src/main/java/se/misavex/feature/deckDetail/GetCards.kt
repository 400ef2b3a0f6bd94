/*
 * Fetches the next page of cards and appends it to the cards already in state. Language decks use
 * the user-cards query with the deck id as the language, and other decks use the deck-cards query.
 * The page comes back as a SetCards input and a SetCardsHasNext input, which SetCardsUpdate and
 * SetCardsHasNextUpdate copy into state.
 */
package se.misavex.feature.deckDetail

import com.apollographql.apollo.api.Optional
import com.copperleaf.ballast.SideJobScope
import se.misavex.model.CardItem
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.DeckCardsQuery
import se.misavex.shared.graphql.UserCardsQuery

/**
 * Loads the next page of cards after the last loaded one, either from the
 * user's cards in a language (language decks) or from the deck itself.
 */
suspend fun SideJobScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.getCards(
    state: DeckDetailContract.State,
    cardsLimit: Int,
) {
    // This is the pagination cursor: with no cards loaded it is null, so afterId is sent absent
    // and the first page is requested.
    val lastId = state.cards.lastOrNull()?.id
    if (state.languageDeck) {
        GraphQL.execute(
            UserCardsQuery(
                afterId = Optional.presentIfNotNull(lastId),
                limit = Optional.present(cardsLimit),
                language = Optional.present(state.id),
            )
        ).getUser.apply {
            // If any link in this chain is null, nothing is posted, so the cards and hasNext stay
            // as they were.
            onUser?.userCards?.cardItem?.onCardList
                ?.let {
                    // The page is appended to the cards of the state passed in; for example, 20
                    // loaded cards plus a page of 10 gives a list of 30.
                    postInput(
                        DeckDetailContract.Inputs.SetCards(
                            cards = state.cards + it.list.map { card ->
                                CardItem(
                                    card.id,
                                    card.word,
                                    card.translation,
                                    card.transliteration,
                                    card.language,
                                    card.article,
                                )
                            }
                        )
                    )
                    // hasNext is taken from the same list result as the cards just appended.
                    postInput(DeckDetailContract.Inputs.SetCardsHasNext(it.hasNext))
                }
        }
    } else {
        GraphQL.execute(
            DeckCardsQuery(
                id = state.id,
                afterId = Optional.presentIfNotNull(lastId),
                limit = Optional.present(cardsLimit),
            )
        ).getDeck.apply {
            // Unlike the language branch, a deck with no card list still posts: it appends nothing
            // and sets hasNext to false.
            onDeck?.let { deck ->
                postInput(
                    DeckDetailContract.Inputs.SetCards(
                        cards = state.cards + (deck.cards.cardItem.onCardList?.list?.map { card ->
                            CardItem(
                                card.id,
                                card.word,
                                card.translation,
                                card.transliteration,
                                card.language,
                                card.article,
                            )
                        } ?: emptyList())
                    )
                )

                postInput(
                    DeckDetailContract.Inputs.SetCardsHasNext(
                        hasNext = deck.cards.cardItem.onCardList?.hasNext ?: false
                    )
                )
            }
        }
    }
}

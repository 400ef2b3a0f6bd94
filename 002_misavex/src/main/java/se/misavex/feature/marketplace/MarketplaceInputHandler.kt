/*
 * Handles the marketplace screen's inputs. Most inputs copy a value into state, while Search,
 * LoadMore and StudySelectedDecks call GraphQL or StudyRepo. Search sets Loading, cancels any
 * running "loadMore" side job and replaces the deck list with the first page. LoadMore runs as a
 * side job that fetches the page after the last loaded deck and sends the result back as SetDecks
 * and SetHasNext inputs. Both queries build their filters from the same state fields, and
 * navigation leaves the handler only as NavigateTo events.
 */
package se.misavex.feature.marketplace

import com.apollographql.apollo.api.Optional
import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import com.copperleaf.ballast.navigation.routing.queryParameter
import se.misavex.error.NotFound
import se.misavex.feature.marketplace.MarketplaceContract.Events.NavigateTo
import se.misavex.model.DeckItem
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.MarketplaceDecksQuery
import se.misavex.shared.graphql.type.DeckSortingInput
import se.misavex.util.ScreenState

class MarketplaceInputHandler : InputHandler<MarketplaceContract.Inputs, MarketplaceContract.Events, MarketplaceContract.State> {
    /**
     * Page size sent as the query limit for the first page and for each later page.
     */
    private val decksLimit = 50

    override suspend fun InputHandlerScope<MarketplaceContract.Inputs, MarketplaceContract.Events, MarketplaceContract.State>.handleInput(input: MarketplaceContract.Inputs) {
        when (input) {
            is MarketplaceContract.Inputs.GoToDeckDetail -> goToDeckDetail(input)

            MarketplaceContract.Inputs.LoadMore -> loadMore()

            MarketplaceContract.Inputs.Search -> getDecks()

            is MarketplaceContract.Inputs.SetDecks -> updateState { it.copy(decks = input.decks) }

            is MarketplaceContract.Inputs.SetHasNext -> updateState { it.copy(hasNext = input.hasNext) }

            is MarketplaceContract.Inputs.SetOrder -> updateState { it.copy(order = input.order) }

            is MarketplaceContract.Inputs.SetSortingField -> updateState { it.copy(sortingField = input.sortingField) }

            is MarketplaceContract.Inputs.TagAdded -> updateState { it.copy(tags = it.tags + input.tag) }

            is MarketplaceContract.Inputs.TagRemoved -> updateState { it.copy(tags = it.tags - input.tag) }

            is MarketplaceContract.Inputs.TitleChanged -> updateState { it.copy(title = input.title) }

            MarketplaceContract.Inputs.CreateDeck -> postEvent(NavigateTo(AppScreen.CreateDeck.directions().build()))

            MarketplaceContract.Inputs.StudySelectedDecks -> study()

            is MarketplaceContract.Inputs.ToggleSelectDeck -> updateState {
                // An id that is already selected is removed, otherwise it is added, so toggling
                // the same id twice restores the earlier selection.
                it.copy(
                    selectedDecks = if (it.selectedDecks.contains(input.id)) {
                        it.selectedDecks.minus(input.id)
                    } else {
                        it.selectedDecks.plus(input.id)
                    }
                )
            }
        }
    }

    /**
     * Reads the selection from the current state, stores it in StudyRepo as the deck set with
     * languages cleared, and only then posts the navigation event.
     */
    private suspend fun InputHandlerScope<MarketplaceContract.Inputs, MarketplaceContract.Events, MarketplaceContract.State>.study() = withState {
        StudyRepo.update {
            it.copy(deckIds = selectedDecks.toSet(), languages = emptySet())
        }
        postEvent(NavigateTo(AppScreen.Study.directions().build()))
    }

    private suspend fun InputHandlerScope<MarketplaceContract.Inputs, MarketplaceContract.Events, MarketplaceContract.State>.goToDeckDetail(
        input: MarketplaceContract.Inputs.GoToDeckDetail,
    ) {
        // The deck id goes to the DeckDetail route as its "id" query parameter.
        postEvent(NavigateTo(AppScreen.DeckDetail.directions().queryParameter("id", input.deckId).build()))
    }

    private suspend fun InputHandlerScope<MarketplaceContract.Inputs, MarketplaceContract.Events, MarketplaceContract.State>.getDecks() {
        // Loading is replaced below by Error on a NotFound result or by Success on a deck list.
        updateState { it.copy(screenState = ScreenState.Loading) }
        // Replaces a loadMore still in flight, so its page of the old search does not land over
        // this one.
        sideJob(id = "loadMore") {}

        // The query runs directly in the handler, not in a side job, using the filter values from
        // this state snapshot.
        withState {
            // No afterId is sent, so the first page comes back. An empty tag set is sent as
            // absent, not as an empty list. For the search text "kotlin; user:abc", the title sent
            // is "kotlin" and the user is "abc".
            val result = GraphQL.execute(
                operation = MarketplaceDecksQuery(
                    limit = Optional.present(decksLimit),
                    sortBy = Optional.present(DeckSortingInput(field = sortingField, order = order)),
                    title = Optional.presentIfNotNull(title.getTitle()),
                    tags = Optional.presentIfNotNull(tags.takeIf { it.isNotEmpty() }),
                    user = Optional.presentIfNotNull(title.getUser())
                )
            )

            // On NotFound only the screen state changes and the previous decks stay.
            result.getDecks.onNotFound?.let {
                updateState { it.copy(screenState = ScreenState.Error(NotFound)) }
            }

            result.getDecks.onDeckList?.let { onDeckList ->
                updateState {
                    it.copy(
                        screenState = ScreenState.Success,
                        decks = onDeckList.list.map {
                            DeckItem(
                                id = it.id,
                                title = it.title,
                                progress = null,
                                cardsAmount = it.cardCount.onReturnInteger?.value ?: 0
                            )
                        },
                        hasNext = onDeckList.hasNext,
                    )
                }
            }
        }
    }

    private suspend fun InputHandlerScope<MarketplaceContract.Inputs, MarketplaceContract.Events, MarketplaceContract.State>.loadMore() {
        // Decks and filters are read once here, before the side job starts, and the job uses that
        // snapshot.
        withState {
            // Starting a side job with a key that is already running restarts it. A second
            // LoadMore cancels the first one, and Search cancels it with an empty job under the
            // same key.
            sideJob(id = "loadMore") {
                // afterId is the id of the last loaded deck. With no decks loaded it is absent, so
                // the first page is fetched again and appended.
                val result = GraphQL.execute(
                    operation = MarketplaceDecksQuery(
                        afterId = Optional.presentIfNotNull(decks.lastOrNull()?.id),
                        limit = Optional.present(decksLimit),
                        sortBy = Optional.present(DeckSortingInput(field = sortingField, order = order)),
                        title = Optional.presentIfNotNull(title.getTitle()),
                        tags = Optional.presentIfNotNull(tags.takeIf { it.isNotEmpty() }),
                        user = Optional.presentIfNotNull(title.getUser()),
                    )
                )

                // A NotFound result is ignored here. The side job posts inputs instead of changing
                // state, so with 50 decks loaded and 50 returned, SetDecks carries 100.
                result.getDecks.onDeckList?.let { onDeckList ->
                    postInput(MarketplaceContract.Inputs.SetDecks(decks + onDeckList.list.map {
                        DeckItem(
                            id = it.id,
                            title = it.title,
                            progress = null,
                            cardsAmount = it.cardCount.onReturnInteger?.value ?: 0
                        )
                    }))
                    // Posted after SetDecks, so the next-page flag matches the list just sent.
                    postInput(MarketplaceContract.Inputs.SetHasNext(onDeckList.hasNext))
                }
            }
        }
    }

    // The search field without its "user:" part; null if blank
    private fun String.getTitle() = split(";").filterNot { it.trimStart().startsWith("user:") }.joinToString(";").trim().ifBlank { null }

    // Value between "user:" and the next ';' of the search field; null if missing or blank
    private fun String.getUser() = substringAfter("user:", missingDelimiterValue = "").substringBefore(";").trim().ifBlank { null }
}

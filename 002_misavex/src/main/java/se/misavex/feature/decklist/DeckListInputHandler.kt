/*
 * Handles the deck list screen's inputs. Filter edits, sort changes and selection toggles update
 * state directly, while search, paging and language lookup query the GraphQL backend, and study
 * and create actions post navigation events. A search loads the first page with the current title,
 * tags and sort. LoadMore runs in a side job keyed "loadMore" that fetches the page after the last
 * shown deck and reports back through SetDecks and SetHasNext inputs. A search first replaces that
 * side job, so a stale page cannot land over its results.
 */
package se.misavex.feature.decklist

import com.apollographql.apollo.api.Optional
import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import com.copperleaf.ballast.navigation.routing.queryParameters
import se.misavex.error.NotFound
import se.misavex.feature.decklist.DeckListContract.Events
import se.misavex.feature.decklist.DeckListContract.Events.NavigateTo
import se.misavex.feature.decklist.DeckListContract.Inputs
import se.misavex.feature.decklist.DeckListContract.Inputs.SetDecks
import se.misavex.feature.decklist.DeckListContract.Inputs.SetHasNext
import se.misavex.feature.decklist.DeckListContract.State
import se.misavex.model.DeckItem
import se.misavex.repository.Cache
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.UserDecksQuery
import se.misavex.shared.graphql.UserLanguagesQuery
import se.misavex.shared.graphql.type.DeckSortingInput
import se.misavex.util.ScreenState
import se.misavex.value.Language

class DeckListInputHandler : InputHandler<Inputs, Events, State> {
    /**
     * Page size, sent as the limit for both the first search and every load-more page.
     */
    private val decksLimit: Int = 50

    /**
     * The user's language strings, kept on the handler rather than in State and reused for each
     * GetLanguages search without refetching.
     */
    private var languages: List<String> = emptyList()

    override suspend fun InputHandlerScope<Inputs, Events, State>.handleInput(
        input: Inputs
    ) = when (input) {
        is Inputs.Search -> getDecks(this)
        is Inputs.TagAdded -> updateState { it.copy(tags = it.tags + input.tag) }
        is Inputs.TagRemoved -> updateState { it.copy(tags = it.tags - input.tag) }
        is Inputs.TitleChanged -> updateState { it.copy(title = input.title) }
        is Inputs.GoToDeckDetail -> goToDeckDetail(this, input)
        Inputs.LoadMore -> loadMore(this)
        is Inputs.SetDecks -> updateState { it.copy(decks = input.decks) }
        is Inputs.SetHasNext -> updateState { it.copy(hasNext = input.hasNext) }
        is Inputs.SetOrder -> updateState { it.copy(order = input.order) }
        is Inputs.SetSortingField -> updateState { it.copy(sortingField = input.sortingField) }
        is Inputs.ToggleSelectDeck -> updateState {
            // Toggling adds an id that is absent and removes one that is present, so repeated
            // toggles alternate; entries may be language codes as well as deck ids.
            it.copy(selectedDecks = if (it.selectedDecks.contains(input.id)) it.selectedDecks - input.id else it.selectedDecks + input.id)
        }
        Inputs.StudySelectedDecks -> studyDecks(this)
        Inputs.CreateDeck -> postEvent(NavigateTo(AppScreen.CreateDeck.directions().build()))
        is Inputs.GetLanguages -> getLanguages(this, input.search)
    }

    private suspend fun studyDecks(scope: InputHandlerScope<Inputs, Events, State>) {
        val state = scope.getCurrentState()
        // Selected entries are either language codes or deck ids
        val selectedLanguages = state.selectedDecks.mapNotNull { Language.fromString(it) }.toSet()
        // Deck ids are the entries isLanguage rejects, decided apart from whether fromString
        // parses them.
        val selectedDecks = state.selectedDecks.filterNot { Language.isLanguage(it) }.toSet()

        // The selection is written to StudyRepo before the navigation event is posted.
        StudyRepo.update { it.copy(deckIds = selectedDecks, languages = selectedLanguages) }

        scope.postEvent(NavigateTo(AppScreen.Study.directions().build()))
    }

    private suspend fun goToDeckDetail(
        scope: InputHandlerScope<Inputs, Events, State>,
        input: Inputs.GoToDeckDetail
    ) {
        // Builds the query map, for example deckId "42" with language true gives id=42 and
        // language=true; without the flag only id is sent.
        val queries = mutableMapOf<String, List<String>>(
            "id" to listOf(input.deckId)
        )

        if (input.language) {
            queries["language"] = listOf("true")
        }

        scope.postEvent(
            NavigateTo(
                AppScreen.DeckDetail
                    .directions()
                    .queryParameters(queries)
                    .build()
            )
        )
    }

    private suspend fun loadMore(scope: InputHandlerScope<Inputs, Events, State>) {
        val state = scope.getCurrentState()

        // The state snapshot is taken before the job starts, so paging uses the decks, filters and
        // sort as they were when LoadMore arrived.
        scope.sideJob("loadMore") {
            val result = GraphQL.execute(
                UserDecksQuery(
                    afterId = Optional.presentIfNotNull(state.decks.lastOrNull()?.id),
                    limit = Optional.present(decksLimit),
                    sortBy = Optional.present(
                        DeckSortingInput(
                            field = state.sortingField,
                            order = state.order
                        )
                    ),
                    title = Optional.presentIfNotNull(state.title.ifBlank { null }),
                    tags = Optional.presentIfNotNull(state.tags.ifEmpty { null })
                )
            )

            // If no user or deck list comes back, the job ends without posting inputs, leaving
            // decks and hasNext unchanged.
            val decksList = result.getUser.onUser?.userDecks?.onDeckList ?: return@sideJob
            // Progress stays null unless the server returns an integer, and the card count falls
            // back to 0.
            val decks = decksList.list.map {
                DeckItem(
                    id = it.id,
                    title = it.title,
                    progress = it.progress.onReturnInteger?.value,
                    cardsAmount = it.cardCount.onReturnInteger?.value ?: 0
                )
            }

            // Appends to the list captured before the job started; a search meanwhile replaces
            // this job, so the search's decks stay.
            postInput(SetDecks(state.decks + decks))
            // hasNext comes from the returned page and replaces the previous value.
            postInput(SetHasNext(decksList.hasNext))
        }
    }

    private suspend fun getDecks(scope: InputHandlerScope<Inputs, Events, State>) {
        // Replaces a load-more still in flight, so its page of the old filters does not land over
        // this search.
        scope.sideJob("loadMore") {}
        // Loading is set before the query; if no user comes back the early return leaves the
        // screen in Loading.
        scope.updateState { it.copy(screenState = ScreenState.Loading) }

        val state = scope.getCurrentState()

        // No afterId is sent, so the result always starts from the first page; unlike loadMore
        // this query runs inline in the handler.
        val result = GraphQL.execute(
            UserDecksQuery(
                limit = Optional.present(decksLimit),
                sortBy = Optional.present(
                    DeckSortingInput(
                        field = state.sortingField,
                        order = state.order
                    )
                ),
                title = Optional.presentIfNotNull(state.title.ifBlank { null }),
                tags = Optional.presentIfNotNull(state.tags.ifEmpty { null })
            )
        )

        // An error result posts navigation to login but does not return, so the checks below still
        // run.
        if (result.getUser.onError != null) {
            scope.postEvent(NavigateTo(AppScreen.Login.routerFormat))
        }

        val user = result.getUser.onUser ?: return

        val deckList = user.userDecks.onDeckList
        // A deck list replaces the whole list, including any pages appended earlier, and sets
        // Success.
        if (deckList != null) {
            scope.updateState {
                it.copy(
                    screenState = ScreenState.Success,
                    decks = deckList.list.map { deck ->
                        DeckItem(
                            id = deck.id,
                            title = deck.title,
                            progress = deck.progress.onReturnInteger?.value,
                            cardsAmount = deck.cardCount.onReturnInteger?.value ?: 0
                        )
                    },
                    hasNext = deckList.hasNext
                )
            }
        }

        // NotFound is checked separately from the deck list and sets the Error screen state.
        if (user.userDecks.onNotFound != null) {
            scope.updateState {
                it.copy(
                    screenState = ScreenState.Error(NotFound)
                )
            }
        }
    }

    private suspend fun getLanguages(
        scope: InputHandlerScope<Inputs, Events, State>,
        search: String?
    ) {
        // The fetch runs only while the list is empty, so a missing or empty server list causes a
        // new query on the next call.
        if (languages.isEmpty()) {
            val result = GraphQL.execute(
                UserLanguagesQuery()
            )

            result.getUser.onUser?.userLanguages?.let { userLanguages ->
                languages = userLanguages.onStringList?.list ?: listOf()

                // Cache.userLanguages keeps only the strings Language.fromString can parse;
                // unparsed entries stay in the local list.
                Cache.userLanguages = languages.mapNotNull { Language.fromString(it) }
            }
        }

        // A non-null search keeps languages containing it, ignoring case; an empty search string
        // matches every entry, and null shows the full list.
        if (search != null) {
            scope.updateState {
                it.copy(
                    languages = languages.filter {
                        it.contains(
                            other = search,
                            ignoreCase = true
                        )
                    }
                )
            }
        } else {
            scope.updateState {
                it.copy(
                    languages = languages
                )
            }
        }
    }
}

/*
 * Checks that the profile counts the user's decks and cards and leads to the account and settings
 * screens. The deck and cards are created through GraphQL before the view model exists. Initialize
 * then loads the counts, and the two navigation inputs are checked on the router's states.
 */
package se.misavex.app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import se.misavex.app.TestBackend
import se.misavex.app.ui.profile.ProfileEventHandler
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.profile.ProfileContract
import se.misavex.feature.profile.ProfileViewModel
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.CreateCardsMutation
import se.misavex.shared.graphql.CreateDeckMutation
import se.misavex.shared.graphql.type.NewCardModelInput

class ProfileTest {
    @Test
    fun profileCountsTheUsersDecksAndCardsAndLeadsToAccountAndSettings() = runBlocking {
        TestBackend.newUser()
        GraphQL.execute(CreateDeckMutation("Animals"))
        // The two cards are created but never added to the deck, and cardCount still counts them.
        GraphQL.execute(CreateCardsMutation(listOf("hund" to "dog", "katt" to "cat").map { (word, translation) ->
            NewCardModelInput(language = "swedish", translation = translation, word = word)
        }))
        val scope = CoroutineScope(Dispatchers.Default)
        val router = RouterViewModel(scope, "desktop")
        val model = ProfileViewModel(scope, ProfileEventHandler(router))
        withTimeout(10_000) {
            model.trySend(ProfileContract.Inputs.Initialize)
            // The state starts before loading, so the wait is for a non-zero deck count, and
            // cardCount is read from that same state.
            assertEquals(2, model.observeStates().first { it.deckCount > 0 }.cardCount)
            assertEquals(1, model.observeStates().value.deckCount)
            model.trySend(ProfileContract.Inputs.GoToAccount)
            router.observeStates().first { it.currentDestinationOrNull?.route == AppScreen.Account }
            model.trySend(ProfileContract.Inputs.GoToSettings)
            router.observeStates().first { it.currentDestinationOrNull?.route == AppScreen.Settings }
        }
        scope.cancel()
    }
}

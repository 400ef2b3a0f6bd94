package se.misavex.app.cards

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import se.misavex.model.NewCard
import se.misavex.model.toInput
import se.misavex.app.TestBackend
import se.misavex.repository.Settings
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.AuthenticateMutation
import se.misavex.shared.graphql.CreateCardsMutation
import se.misavex.shared.graphql.CreateDeckMutation
import se.misavex.shared.graphql.DeckCardsQuery

/** Runs [block] with a scope for the view models, ended afterwards. */
fun viewModelTest(block: suspend (CoroutineScope) -> Unit) = runBlocking {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    try {
        block(scope)
    } finally {
        scope.cancel()
    }
}

/** The first state, within 10 seconds, that passes [test]. */
suspend fun <S> StateFlow<S>.await(test: (S) -> Boolean): S = withTimeout(10_000) { first(test) }

/** Creates the cards for the logged-in user through the backend; their ids in the same order. */
suspend fun createCards(vararg cards: NewCard): List<String> =
    GraphQL.execute(CreateCardsMutation(cards.map { it.toInput() })).createCards.onCardList!!.list.map { it.id }

suspend fun createDeck(title: String): String = GraphQL.execute(CreateDeckMutation(title)).createDeck.onDeck!!.id

suspend fun deckWords(deckId: String): List<String> =
    GraphQL.execute(DeckCardsQuery(deckId)).getDeck.onDeck!!.cards.cardItem.onCardList!!.list.map { it.word }

/** A new logged-in user whose id Settings holds, as logging in leaves it. */
suspend fun newUserWithId() {
    val username = TestBackend.newUser()
    val user = GraphQL.execute(AuthenticateMutation(username, "secret")).authenticate.onAuthPayload!!.user
    Settings.putString(Settings.Key.USER_ID, user.id)
}

/*
 * Handles create-deck inputs. Title edits update state, and going back posts an event. Creating a
 * deck checks the stored title, sends a GraphQL mutation and reports the result through events.
 * The mutation uses the title saved by earlier SetTitle inputs, read through the Ballast scope.
 */
package se.misavex.feature.createDeck

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import com.copperleaf.ballast.navigation.routing.queryParameter

import se.misavex.feature.createDeck.CreateDeckContract.Events
import se.misavex.feature.createDeck.CreateDeckContract.Inputs
import se.misavex.feature.createDeck.CreateDeckContract.Notifications
import se.misavex.feature.createDeck.CreateDeckContract.State
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.CreateDeckMutation

class CreateDeckInputHandler() : InputHandler<Inputs, Events, State> {

    override suspend fun InputHandlerScope<Inputs, Events, State>.handleInput(
        input: Inputs
    ) = when (input) {
        Inputs.CreateDeck -> createDeck()
        Inputs.GoBack -> postEvent(Events.GoBack)
        is Inputs.SetTitle -> updateState { it.copy(
            title = input.title, isError = input.title.isBlank()
        ) }
    }

    /**
     * Validation rechecks the title, so a title never typed (isError still false) counts as blank
     * too.
     */
    private suspend fun InputHandlerScope<Inputs, Events, State>.createDeck() {
        val state = getCurrentState()
        if (state.title.isBlank()) {
            postEvent(Events.ShowNotification(Notifications.MustNotBeBlank))
            return
        }

        // Only a non-blank title reaches the server; a whitespace-only title such as "  " stops
        // above with MustNotBeBlank.
        val response = GraphQL.execute(
            CreateDeckMutation(
                title = state.title
            )
        ).createDeck

        // The error and deck branches are checked separately, so a response carrying both posts
        // the error notification and still navigates.
        if (response.onError != null) {
            postEvent(Events.ShowNotification(Notifications.ErrorCreatingDeck))
        }

        // For a deck whose id is 7, the destination is the DeckDetail route with id=7 as a query
        // parameter, posted as ReplaceTop rather than NavigateTo.
        response.onDeck?.let { deck ->
            postEvent(
                Events.ReplaceTop(
                    AppScreen.DeckDetail.directions()
                        .queryParameter("id", deck.id)
                        .build()
                )
            )
        }
    }
}

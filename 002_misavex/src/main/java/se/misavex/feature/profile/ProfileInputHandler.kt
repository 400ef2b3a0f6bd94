/*
 * Turns profile inputs into navigation events or state updates. Navigation inputs post
 * NavigateBack, or NavigateTo with a route string built from an AppScreen. Initialize runs a
 * GraphQL query and copies the user's deck and card counts into state.
 */
package se.misavex.feature.profile

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.UserNumbersQuery

class ProfileInputHandler : InputHandler<ProfileContract.Inputs, ProfileContract.Events,
        ProfileContract.State>{
    override suspend fun InputHandlerScope<ProfileContract.Inputs, ProfileContract.Events,
            ProfileContract.State>.handleInput(input: ProfileContract.Inputs) {
        when(input){
            ProfileContract.Inputs.GoBack -> {
                postEvent(ProfileContract.Events.NavigateBack)
            }
            ProfileContract.Inputs.GoToAccount -> {
                postEvent(ProfileContract.Events.NavigateTo(AppScreen.Account.directions().build()))
            }
            ProfileContract.Inputs.GoToCalendar -> {
                TODO()
            }
            ProfileContract.Inputs.GoToSettings -> {
                postEvent(ProfileContract.Events.NavigateTo(AppScreen.Settings.directions().build()))
            }
            ProfileContract.Inputs.GoToStatistics -> {
            }
            ProfileContract.Inputs.Initialize -> {
                val result = GraphQL.execute(UserNumbersQuery())
                // If getUser has no user branch (onUser is null), the run block is skipped and
                // state is left unchanged.
                result.getUser.onUser?.run {
                    updateState {
                        // A count without an integer value falls back to 0. For example, a deck
                        // count missing onReturnInteger gives deckCount 0, while cardCount still
                        // takes its own value.
                        it.copy(
                            deckCount = userDeckCount.onReturnInteger?.value
                                ?: 0,
                            cardCount = userCardCount.onReturnInteger?.value
                                ?: 0
                        )
                    }
                }
            }
        }
    }
}

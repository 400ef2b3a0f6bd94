/*
 * Handles login screen inputs. Text changes are copied into state. Login sends an authentication
 * mutation with the current credentials, then either flags wrong credentials or stores the token
 * and user data and navigates to the deck list, depending on which payload branch comes back.
 * Register only navigates to the registration screen.
 */
package se.misavex.feature.login

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import se.misavex.feature.login.LoginContract.Events
import se.misavex.feature.login.LoginContract.Inputs
import se.misavex.feature.login.LoginContract.Notifications
import se.misavex.feature.login.LoginContract.State
import se.misavex.repository.Settings
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.AuthenticateMutation

class LoginInputHandler: InputHandler<Inputs, Events, State> {
    override suspend fun InputHandlerScope<Inputs, Events, State>.handleInput(input: Inputs) {
        when (input) {
            // User interactions
            is Inputs.UsernameChanged -> updateState { it.copy(usernameOrEmail = input.usernameOrEmail) }
            is Inputs.PasswordChanged -> updateState { it.copy(password = input.password) }

            Inputs.Login -> {
                // Credentials are read when Login is handled, so they include every earlier
                // username or password change.
                val state = getCurrentState()

                val operation = AuthenticateMutation(
                    emailOrUsername = state.usernameOrEmail,
                    password = state.password
                )

                val payload = GraphQL.execute(operation).authenticate

                // An error payload sets wrongCredentials and posts a LoginFailed notification, but
                // stores nothing and does not navigate.
                payload.onError?.let {
                    updateState { it.copy(wrongCredentials = true) }
                    postEvent(Events.ShowNotification(Notifications.LoginFailed))
                }

                payload.onAuthPayload?.let {
                    // The token and user fields are saved before the navigation event is posted.
                    GraphQL.setToken(it.token)
                    Settings.putString(Settings.Key.USERNAME, it.user.username)
                    Settings.putString(Settings.Key.USER_ID, it.user.id)
                    Settings.putString(Settings.Key.ACCOUNT_TIER, it.user.tier.name)

                    val nextScreen = AppScreen.DeckList.directions().build()
                    postEvent(Events.NavigateTo(nextScreen))
                }
            }

            Inputs.Register -> {
                val nextScreen = AppScreen.Register.directions().build()
                postEvent(Events.NavigateTo(nextScreen))
            }
        }
    }
}

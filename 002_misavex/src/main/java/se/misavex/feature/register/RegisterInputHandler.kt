/*
 * Drives the register screen's state from its inputs. Field-change inputs copy the typed text into
 * State. Register reads that State and sends a RegisterMutation through GraphQL. The createUser
 * result then picks the outcome: a user record, a duplicate, or invalid input. Login emits a
 * navigation event and does not touch State.
 */
package se.misavex.feature.register

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import se.misavex.feature.register.RegisterContract.Events.NavigateTo
import se.misavex.feature.register.RegisterContract.Events.ShowNotification
import se.misavex.feature.register.RegisterContract.Inputs.EmailChanged
import se.misavex.feature.register.RegisterContract.Inputs.Login
import se.misavex.feature.register.RegisterContract.Inputs.PasswordChanged
import se.misavex.feature.register.RegisterContract.Inputs.Register
import se.misavex.feature.register.RegisterContract.Inputs.UsernameChanged
import se.misavex.feature.register.RegisterContract.Notifications.Success
import se.misavex.repository.Settings
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.RegisterMutation

class RegisterInputHandler : InputHandler<RegisterContract.Inputs, RegisterContract.Events, RegisterContract.State> {
    override suspend fun InputHandlerScope<RegisterContract.Inputs, RegisterContract.Events, RegisterContract.State>.handleInput(
        input: RegisterContract.Inputs
    ) {
        when (input) {
        Register -> {
            // The mutation sends the username, email and password exactly as State holds them when
            // Register is handled.
            val state = getCurrentState()
            val response = GraphQL.execute(
                RegisterMutation(
                    username = state.username,
                    email = state.email,
                    password = state.password
                )
            )

            val user = response.createUser.onUser
            // On success, the returned username and id are saved in Settings and a Success
            // notification is posted. Both error flags are cleared only here.
            if (user != null) {
                Settings.putString(Settings.Key.USERNAME, user.username)
                Settings.putString(Settings.Key.USER_ID, user.id)
                postEvent(ShowNotification(Success))
                updateState {
                    it.copy(
                        duplicate = false,
                        invalidInput = false,
                    )
                }
            }
            // The two error flags are set independently and are never reset to false in their own
            // branches. For example, a duplicate result after an earlier invalid-input result
            // leaves both flags true until a success clears them.
            if(response.createUser.onDuplicate != null) {
                updateState { it.copy(duplicate = true) }
            }

            if (response.createUser.onInvalidInput != null) {
                updateState { it.copy(invalidInput = true) }
            }
        }

        is EmailChanged -> updateState { it.copy(email = input.email) }

        is UsernameChanged -> updateState { it.copy(username = input.username) }

        is PasswordChanged -> updateState { it.copy(password = input.password) }

        // This only posts an event routing to AppScreen.Login. Whatever receives events is left to
        // perform the navigation.
        Login -> postEvent(NavigateTo(AppScreen.Login.directions().build()))
    }
    }
}

/*
 * Turns account-screen inputs into GraphQL user updates, settings changes and one-shot events for
 * the screen. Each change handler sends an UpdateUserMutation with one field set, then reads the
 * result's onError and onUser branches to choose a success or error notification. A username
 * change also stores the returned name in Settings. Logging out clears the client token and stored
 * account keys, then navigates to the login route.
 */
package se.misavex.feature.account

import com.apollographql.apollo.api.Optional
import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import se.misavex.feature.account.AccountContract.Events
import se.misavex.feature.account.AccountContract.Inputs
import se.misavex.feature.account.AccountContract.Notifications
import se.misavex.feature.account.AccountContract.State
import se.misavex.repository.Settings
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.UpdateUserMutation

class AccountInputHandler :
    InputHandler<AccountContract.Inputs, AccountContract.Events, AccountContract.State> {
    override suspend fun InputHandlerScope<AccountContract.Inputs, AccountContract.Events, AccountContract.State>.handleInput(
        input: AccountContract.Inputs
    ) {
        when (input) {
            is Inputs.ChangeEmail -> changeEmail(email = input.email)
            is Inputs.ChangePassword -> changePassword(password = input.password)
            is Inputs.ChangeUsername -> changeUsername(username = input.username)
            Inputs.LogOut -> logOut()
            // Going back needs no network call or state change, so it is passed straight to the
            // event handler.
            Inputs.GoBack -> postEvent(Events.GoBack)
        }
    }

    private suspend fun InputHandlerScope<AccountContract.Inputs, AccountContract.Events, AccountContract.State>.changeEmail(
        email: String
    ) {
        // Only the email argument is wrapped in Optional.present, so this mutation carries the new
        // email alone.
        val response = GraphQL.execute(UpdateUserMutation(email = Optional.present(email)))
            .updateUser

        // The two checks are independent: if neither onError nor onUser is set, no notification is
        // posted.
        if (response.onError != null) postEvent(
            Events.ShowNotification(Notifications.ErrorChangingEmail)
        )

        if (response.onUser != null) postEvent(
            Events.ShowNotification(Notifications.SuccessChangingEmail)
        )
    }

    private suspend fun InputHandlerScope<AccountContract.Inputs, AccountContract.Events, AccountContract.State>.changePassword(
        password: String
    ) {
        val response = GraphQL.execute(UpdateUserMutation(password = Optional.present(password)))
            .updateUser

        if (response.onError != null) postEvent(
            Events.ShowNotification(Notifications.ErrorChangingPassword)
        )

        if (response.onUser != null) postEvent(
            Events.ShowNotification(Notifications.SuccessChangingPassword)
        )
    }

    private suspend fun InputHandlerScope<AccountContract.Inputs, AccountContract.Events, AccountContract.State>.changeUsername(
        username: String
    ) {
        val response = GraphQL.execute(UpdateUserMutation(username = Optional.present(username)))
            .updateUser
        // The profile reads the username from Settings.
        response.onUser?.let { Settings.putString(Settings.Key.USERNAME, it.username) }

        // The Settings write above runs before this notification is posted, so the stored username
        // is already updated when success is shown.
        if (response.onError != null) postEvent(
            Events.ShowNotification(Notifications.ErrorChangingUsername)
        )

        if (response.onUser != null) postEvent(
            Events.ShowNotification(Notifications.SuccessChangingUsername)
        )
    }

    private suspend fun InputHandlerScope<AccountContract.Inputs, AccountContract.Events, AccountContract.State>.logOut() {
        // Resets the token held by the GraphQL client; the persisted copy is removed on the next
        // line.
        GraphQL.setToken("")

        Settings.remove(Settings.Key.TOKEN)
        Settings.remove(Settings.Key.USERNAME)
        Settings.remove(Settings.Key.USER_ID)

        // Navigation comes last, so the login screen opens after the stored token, username and
        // user id are gone.
        postEvent(Events.NavigateTo(AppScreen.Login.directions().build()))
    }
}

/**
 * Shorthand for the handler's scope type; the methods above spell out the full generic type
 * instead.
 */
typealias InputScope = InputHandlerScope<Inputs, Events, State>

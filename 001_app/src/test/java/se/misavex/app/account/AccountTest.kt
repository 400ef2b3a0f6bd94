/*
 * Tests of the account view model against the backend: changing the username, the email and the
 * password, a clash with a taken username, and logging out. Each test first makes a fresh user
 * through TestBackend.newUser, which also sets the GraphQL token, so the view model acts as that
 * user. Notifications from the event handler go into an unlimited channel, and send pairs each
 * input with the next notification received. A test may therefore send only inputs that each bring
 * exactly one notification. Outcomes are checked afterwards through real logins or Settings.
 */
package se.misavex.app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import se.misavex.app.TestBackend
import se.misavex.app.ui.account.AccountEventHandler
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.account.AccountContract.Inputs
import se.misavex.feature.account.AccountContract.Notifications
import se.misavex.feature.account.AccountViewModel
import se.misavex.repository.Settings
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.AuthenticateMutation
import se.misavex.shared.graphql.UserNumbersQuery

class AccountTest {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val router = RouterViewModel(scope, "desktop")
    /**
     * Unlimited, so trySend in the callback never drops a notification, even when nothing is
     * receiving yet.
     */
    private val notifications = Channel<Notifications>(Channel.UNLIMITED)
    /**
     * The handler is given the router, so navigation caused by an input, such as after LogOut,
     * shows up in the router's state.
     */
    private val vm = AccountViewModel(scope, AccountEventHandler(router) { notifications.trySend(it) })

    @AfterEach
    fun stop() = scope.cancel()

    /** Sends the input and returns the notification it brings. */
    private fun send(input: Inputs) = runBlocking { vm.trySend(input); withTimeout(10_000) { notifications.receive() } }

    /**
     * Returns the auth payload, or null when the backend refuses the login; the tests read null as
     * a failed login.
     */
    private fun logIn(name: String, password: String) =
        runBlocking { GraphQL.execute(AuthenticateMutation(name, password)).authenticate.onAuthPayload }

    @Test
    fun changesTheUsername() {
        val name = runBlocking { TestBackend.newUser() }
        assertEquals(Notifications.SuccessChangingUsername, send(Inputs.ChangeUsername("$name-new")))
        assertEquals("$name-new", Settings.getString(Settings.Key.USERNAME))
        // Logging in under the new name with the unchanged password shows the change reached the
        // backend and not only Settings.
        assertNotNull(logIn("$name-new", "secret"))
    }

    @Test
    fun changesTheEmail() {
        val name = runBlocking { TestBackend.newUser() }
        assertEquals(Notifications.SuccessChangingEmail, send(Inputs.ChangeEmail("$name@example.org")))
        // The new email is put in the login's name field, so this expects the backend to accept an
        // email address there.
        assertNotNull(logIn("$name@example.org", "secret"))
    }

    @Test
    fun changesThePassword() {
        val name = runBlocking { TestBackend.newUser() }
        assertEquals(Notifications.SuccessChangingPassword, send(Inputs.ChangePassword("secret2")))
        // The old password must now be refused.
        assertNull(logIn(name, "secret"))
        assertNotNull(logIn(name, "secret2"))
    }

    @Test
    fun aTakenUsernameIsTold() {
        val taken = runBlocking { TestBackend.newUser() }
        // This second user replaces the token, so the rename to the first user's name is tried by
        // someone else.
        runBlocking { TestBackend.newUser() }
        assertEquals(Notifications.ErrorChangingUsername, send(Inputs.ChangeUsername(taken)))
    }

    @Test
    fun logOutGoesToLoginAndTheNextRequestCarriesNoToken() = runBlocking {
        TestBackend.newUser()
        vm.trySend(Inputs.LogOut)
        // first suspends until the router lands on Login; the timeout turns a navigation that
        // never happens into a failure.
        withTimeout(10_000) { router.observeStates().first { it.currentDestinationOrNull?.route == AppScreen.Login } }
        assertNull(Settings.getString(Settings.Key.TOKEN))
        // With the token cleared, the backend returns no user, which shows as a null onUser.
        assertNull(GraphQL.execute(UserNumbersQuery()).getUser.onUser)
    }
}

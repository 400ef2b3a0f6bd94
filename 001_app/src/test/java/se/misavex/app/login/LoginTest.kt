/*
 * Tests login against the test backend. LoginViewModel reaches the router through
 * LoginEventHandler and hands each notification to an unlimited channel, so the test can receive
 * them one by one in order. logIn sends the username, then the password, then Login, so Login acts
 * on both fields.
 */
package se.misavex.app.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import se.misavex.app.TestBackend
import se.misavex.app.ui.login.LoginEventHandler
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.login.LoginContract.Inputs
import se.misavex.feature.login.LoginContract.Notifications
import se.misavex.feature.login.LoginViewModel
import se.misavex.repository.Settings
import se.misavex.router.AppScreen

class LoginTest {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val router = RouterViewModel(scope, "desktop")
    /**
     * Unlimited capacity means trySend from the handler never fails for lack of room, and
     * notifications wait until received.
     */
    private val notifications = Channel<Notifications>(Channel.UNLIMITED)
    private val vm = LoginViewModel(scope, LoginEventHandler(router) { notifications.trySend(it) })

    @AfterEach
    fun stop() = scope.cancel()

    private fun logIn(name: String, password: String) {
        vm.trySend(Inputs.UsernameChanged(name))
        vm.trySend(Inputs.PasswordChanged(password))
        vm.trySend(Inputs.Login)
    }

    @Test
    fun logsInAndOpensTheDeckList() = runBlocking {
        val name = TestBackend.newUser()
        // The stored username is removed first, so the check at the end proves the login wrote it.
        Settings.remove(Settings.Key.USERNAME)
        logIn(name, "secret")
        // A backstack of two means exactly one screen was pushed over the start screen.
        val routes = withTimeout(10_000) { router.observeStates().first { it.backstack.size == 2 } }
        assertEquals(AppScreen.DeckList, routes.currentDestinationOrNull?.route)
        assertEquals(name, Settings.getString(Settings.Key.USERNAME))
    }

    @Test
    fun wrongCredentialsAreTold() = runBlocking {
        val name = TestBackend.newUser()
        // A wrong password (Unauthorized) and an unknown user (NotFound) are both told.
        for ((user, password) in listOf(name to "wrong", "nobody-$name" to "secret")) {
            logIn(user, password)
            // One receive per attempt, so each of the two failures must send its own LoginFailed.
            assertEquals(Notifications.LoginFailed, withTimeout(10_000) { notifications.receive() })
        }
        assertTrue(vm.observeStates().first().wrongCredentials)
        // A backstack still of size one shows no navigation happened after the failed logins.
        assertEquals(1, router.observeStates().first().backstack.size)
    }
}

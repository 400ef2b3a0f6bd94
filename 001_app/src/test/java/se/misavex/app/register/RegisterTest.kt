/*
 * Tests registration against the test backend. RegisterViewModel reports results through
 * RegisterEventHandler into an unlimited channel and through flags in its state. register sends
 * name, email and password before Register, so Register sees all three.
 */
package se.misavex.app.register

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
import org.junit.jupiter.api.Test
import se.misavex.app.TestBackend
import se.misavex.app.ui.register.RegisterEventHandler
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.register.RegisterContract.Inputs
import se.misavex.feature.register.RegisterContract.Notifications
import se.misavex.feature.register.RegisterViewModel
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.AuthenticateMutation
import java.util.UUID

class RegisterTest {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val router = RouterViewModel(scope, "desktop")
    private val notifications = Channel<Notifications>(Channel.UNLIMITED)
    private val vm = RegisterViewModel(scope, RegisterEventHandler(router) { notifications.trySend(it) })

    @AfterEach
    fun stop() = scope.cancel()

    private fun register(name: String, email: String, password: String) {
        vm.trySend(Inputs.UsernameChanged(name))
        vm.trySend(Inputs.EmailChanged(email))
        vm.trySend(Inputs.PasswordChanged(password))
        vm.trySend(Inputs.Register)
    }

    @Test
    fun registersANewUserWhoCanLogIn() = runBlocking {
        GraphQL.setEndpoint(TestBackend.backend.url)
        // Eight characters of a random UUID keep the name from clashing with users made in earlier
        // runs.
        val name = "new" + UUID.randomUUID().toString().take(8)
        register(name, "$name@example.com", "secret")
        assertEquals(Notifications.Success, withTimeout(10_000) { notifications.receive() })
        // A non-null auth payload shows the new name and password can log in.
        assertNotNull(GraphQL.execute(AuthenticateMutation(name, "secret")).authenticate.onAuthPayload)
    }

    @Test
    fun aTakenUsernameAndInvalidInputAreTold(): Unit = runBlocking {
        val taken = TestBackend.newUser()
        // Only the username repeats an existing user; the email is new.
        register(taken, "other-$taken@example.com", "secret")
        withTimeout(10_000) { vm.observeStates().first { it.duplicate } }
        // All three fields are invalid at once: an empty name, a malformed email and an empty
        // password.
        register("", "not an email", "")
        withTimeout(10_000) { vm.observeStates().first { it.invalidInput } }
    }
}

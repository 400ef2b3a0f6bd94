/*
 * Start-up checks. The first test composes the whole App and looks for the home label. The second
 * points GraphQL at a backend that reports desktop version 0.0.1, then checks the router's first
 * destination and waits for the init view model's version check to report an update. View models
 * run on a Default-dispatcher scope that is cancelled after each test, so their coroutines stop
 * with the test.
 */
package se.misavex.app

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.app.util.version
import se.misavex.appResources.Res
import se.misavex.feature.init.InitContract
import se.misavex.feature.init.InitViewModel
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import stub.backend.Backend

@OptIn(ExperimentalTestApi::class)
class StartTest {
    private val scope = CoroutineScope(Dispatchers.Default)

    @AfterEach
    fun stop() = scope.cancel()

    @Test
    fun theShellShowsItsNavigationBar() = runComposeUiTest {
        setContent { App() }
        onNodeWithText(Res.string.home).assertExists()
    }

    @Test
    fun theRouterStartsAtTheDeckListAndTheVersionCheckTellsOfAnUpdate() = runBlocking {
        // The UpdateAvailable assertion below depends on this reported version comparing as older
        // than the app's own version.
        val backend = Backend.start(desktopVersion = "0.0.1")
        try {
            GraphQL.setEndpoint(backend.url)
            // The state is read at once, with no waiting, so this checks that the deck list is the
            // initial destination.
            assertEquals(AppScreen.DeckList, RouterViewModel(scope, "desktop").observeStates().value.currentDestinationOrNull?.route)
            val notified = CompletableDeferred<InitContract.Notifications>()
            // The callback completes the deferred with the first notification; later notifications
            // leave it unchanged, because complete returns false once the deferred is done.
            InitViewModel(scope, version) { notified.complete(it) }.trySend(InitContract.Inputs.CheckVersion)
            assertEquals(InitContract.Notifications.UpdateAvailable, withTimeout(10_000) { notified.await() })
        } finally {
            // In finally, so the backend also stops when an assertion fails or the 10-second wait
            // times out.
            backend.stop()
        }
    }
}

package se.misavex.app

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import se.misavex.appResources.Res
import se.misavex.repository.graphql.GraphQL
import stub.backend.Backend
import org.junit.jupiter.api.Test

@OptIn(ExperimentalTestApi::class)
class StartTest {
    @Test
    fun startShowsTheShellAndTellsOfAnUpdate() = runComposeUiTest {
        val backend = Backend.start(desktopVersion = "0.0.1")
        GraphQL.setEndpoint(backend.url)
        try {
            setContent { App() }
            waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(Res.string.update_available).fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText(Res.string.update_now).assertExists()
        } finally {
            backend.stop()
        }
    }
}

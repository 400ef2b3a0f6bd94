/*
 * Starts the desktop program: it points GraphQL at the configured endpoint, falling back to a
 * local address, then opens one 800 by 600 window that exits the application when closed and shows
 * App.
 */
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import se.misavex.app.App
import se.misavex.repository.graphql.GraphQL
import java.awt.Dimension

fun main() {
    // The backend's endpoint is a setting: the system property graphql.endpoint or GRAPHQL_ENDPOINT.
    GraphQL.setEndpoint(System.getProperty("graphql.endpoint") ?: System.getenv("GRAPHQL_ENDPOINT") ?: "http://localhost:8080/graphql")
    application {
        val state = rememberWindowState(width = 800.dp, height = 600.dp)
        val onCloseRequest = remember(this) { this::exitApplication }
        Window(
            onCloseRequest = onCloseRequest,
            state = state,
            title = "Fluense",
            icon = painterResource("drawable/app_icon.png"),
        ) {
            // Keeps the window at least 350 wide and 600 tall, so the layout never gets narrower
            // or shorter than this.
            window.minimumSize = Dimension(350, 600)
            App()
        }
    }
}

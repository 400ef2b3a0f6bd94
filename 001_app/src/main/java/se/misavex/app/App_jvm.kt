/*
 * Desktop helpers: one opens a link in the system browser, and the back handler does nothing.
 */
package se.misavex.app

import androidx.compose.runtime.Composable
import java.awt.Desktop
import java.net.URI

internal fun openUrl(url: String?) {
    val uri = url ?: return
    Desktop.getDesktop().browse(URI.create(uri))
}

@Composable
internal fun BackHandler(onBack: () -> Unit) {
    // No back navigation on desktop.
}

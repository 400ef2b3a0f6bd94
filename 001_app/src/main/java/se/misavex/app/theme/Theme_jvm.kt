/*
 * Composable that takes the dark-mode flag but has an empty body.
 */
package se.misavex.app.theme

import androidx.compose.runtime.Composable

@Composable
fun SystemAppearance(isDark: Boolean) {
}

/*
 * Supplies colors that depend on the active theme to composables. The top app bar uses the
 * Material background for both its resting and scrolled states, so scrolling does not change its
 * tint. The shadow and navigation-bar colors switch on the dark flag held in LocalThemeIsDark.
 */
package se.misavex.app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor

object Theme {
    @Composable
    fun TopAppBarColors(): TopAppBarColors =
        TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
            scrolledContainerColor = MaterialTheme.colorScheme.background,
        )

    val shadowColor: ComposeColor
        /**
         * The getter is composable because it reads a composition local, so it can only be called
         * during composition.
         */
        @Composable
        get() = if (LocalThemeIsDark.current.value) {
            Color.darkModeShadow
        } else {
            Color.lightModeShadow
        }

    val navBarColor: ComposeColor
        @Composable
        get() = when (LocalThemeIsDark.current.value) {
            true -> Color.darkSurface
            false -> MaterialTheme.colorScheme.surface
        }
}

/*
 * Builds the app's MaterialTheme from one dark-mode flag held in a MutableState. That same state
 * object is provided as LocalThemeIsDark, so any descendant can flip it. SystemAppearance receives
 * the opposite value, telling it whether the scheme is light.
 */
package se.misavex.app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import se.misavex.repository.Settings

/**
 * Whether the dark scheme is in use; setting its value switches the theme at once.
 */
val LocalThemeIsDark = compositionLocalOf<MutableState<Boolean>> { mutableStateOf(true) }

/**
 * Dark mode comes from Settings.Key.DARK_MODE and, where none is stored, from the system.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val systemIsDark = isSystemInDarkTheme()
    // The keyless remember reads the stored setting, or the system value, only once. Later changes
    // to the setting or to the system theme do not reach this state; only writes to it do.
    val isDark = remember { mutableStateOf(Settings.getBoolean(Settings.Key.DARK_MODE) ?: systemIsDark) }
    // The argument means "light", hence the negation.
    SystemAppearance(!isDark.value)
    // Descendants get this exact state, so writing to it recomposes AppTheme with the other
    // scheme.
    CompositionLocalProvider(LocalThemeIsDark provides isDark) {
        MaterialTheme(
            colorScheme = if (isDark.value) {
                // The two schemes share primary, secondary and error colors and differ only in
                // background and surface.
                darkColorScheme(primary = Color.primary, secondary = Color.primaryVariant, error = Color.error, background = Color.black, surface = Color.darkSurface)
            } else {
                lightColorScheme(primary = Color.primary, secondary = Color.primaryVariant, error = Color.error, background = Color.white, surface = Color.secondary)
            },
        ) {
            Surface(content = content)
        }
    }
}

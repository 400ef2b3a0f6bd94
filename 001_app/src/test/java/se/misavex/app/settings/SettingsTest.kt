/*
 * Tests the dark mode setting in two ways. One test clicks through SettingsContent inside AppTheme
 * and reads the theme state that AppTheme provides. The other sends an input straight to
 * SettingsViewModel. Both remove the stored DARK_MODE value first, so they start from the system
 * default.
 */
package se.misavex.app.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import se.misavex.app.theme.AppTheme
import se.misavex.app.theme.LocalThemeIsDark
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.app.ui.settings.SettingsContent
import se.misavex.app.ui.settings.SettingsEventHandler
import se.misavex.appResources.Res
import se.misavex.feature.settings.SettingsContract
import se.misavex.feature.settings.SettingsViewModel
import se.misavex.repository.Settings

@OptIn(ExperimentalTestApi::class)
class SettingsTest {
    @Test
    fun darkModeSwitchesTheThemeAndIsStoredUntilTheSystemDefaultIsChosen() = runComposeUiTest {
        Settings.remove(Settings.Key.DARK_MODE)
        // Set during composition from LocalThemeIsDark, so the test can read the theme the UI is
        // actually using after each click.
        lateinit var isDark: MutableState<Boolean>
        setContent {
            AppTheme {
                isDark = LocalThemeIsDark.current
                val scope = rememberCoroutineScope()
                SettingsContent(remember(scope) { RouterViewModel(scope, "desktop") })
            }
        }
        // Choosing the system default first fixes the starting point, and before records the theme
        // it gives.
        onNodeWithText(Res.string.system_default).performClick()
        val before = isDark.value
        onNodeWithText(Res.string.dark_mode).performClick()
        // Turning dark mode on or off must store the opposite of before and switch the theme to
        // match.
        waitUntil(timeoutMillis = 5_000) { Settings.getBoolean(Settings.Key.DARK_MODE) == !before }
        assertEquals(!before, isDark.value)
        onNodeWithText(Res.string.system_default).performClick()
        // Going back to the system default removes the stored value, so reading it gives null.
        waitUntil(timeoutMillis = 5_000) { Settings.getBoolean(Settings.Key.DARK_MODE) == null }
    }

    @Test
    fun leavingTheSystemDefaultKeepsTheStoredModeInTheState() = runBlocking {
        Settings.remove(Settings.Key.DARK_MODE)
        val scope = CoroutineScope(Dispatchers.Default)
        val vm = SettingsViewModel(scope, SettingsEventHandler(RouterViewModel(scope, "desktop")))
        vm.trySend(SettingsContract.Inputs.SetSystemDefault(false, darkMode = true))
        // Leaving the system default with darkMode true must keep true in the state.
        val state = withTimeout(5_000) { vm.observeStates().first { !it.systemDefault } }
        scope.cancel()
        assertEquals(true, state.darkMode)
    }
}

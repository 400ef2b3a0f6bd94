/*
 * Draws the settings screen with two theme switches. The view model is made once per composition
 * scope, and its state supplies the system-default flag. The dark flag itself is read from and
 * written to LocalThemeIsDark, so each switch both sends an input and updates the theme in place.
 */
package se.misavex.app.ui.settings

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.app.components.widgets.Switch
import se.misavex.app.theme.LocalThemeIsDark
import se.misavex.app.theme.Theme
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.appResources.Res
import se.misavex.feature.settings.SettingsContract
import se.misavex.feature.settings.SettingsViewModel

/**
 * Dark mode on or off, or the system's. The view model stores the choice; the theme's
 * LocalThemeIsDark is set alongside, so the switch takes effect at once.
 */
@Composable
fun SettingsContent(router: RouterViewModel) {
    val scope = rememberCoroutineScope()
    // Keyed on the coroutine scope, so one view model lasts as long as this composable stays in
    // the composition.
    val vm = remember(scope) { SettingsViewModel(scope, SettingsEventHandler(router)) }
    val state by vm.observeStates().collectAsState()
    val isDark = LocalThemeIsDark.current
    // This is read during composition so that the first switch can copy the system's current value
    // when it is turned on.
    val systemIsDark = isSystemInDarkTheme()

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                navigationIcon = {
                    IconButton(onClick = { vm.trySend(SettingsContract.Inputs.GoBack) }) {
                        Icon(Icons.Rounded.ArrowBack, null)
                    }
                },
                colors = Theme.TopAppBarColors(),
                title = { Text(Res.string.settings) },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Switch(checked = state.systemDefault, label = { Text(Res.string.system_default) }) { value ->
                // Leaving the system default keeps the theme now shown.
                vm.trySend(SettingsContract.Inputs.SetSystemDefault(value, isDark.value))
                // Turning the default on moves the shown theme to the system's at once. For
                // example, a light choice on a dark system goes dark right away. Turning it off
                // leaves isDark as it was.
                if (value) isDark.value = systemIsDark
            }
            // This switch is disabled while the system default is on, so the dark flag changes
            // here only once the user has taken over.
            Switch(
                checked = isDark.value,
                label = { Text(Res.string.dark_mode) },
                enabled = !state.systemDefault,
            ) { value ->
                vm.trySend(SettingsContract.Inputs.SetDarkMode(value))
                isDark.value = value
            }
        }
    }
}

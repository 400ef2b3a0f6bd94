package se.misavex.app

import androidx.compose.runtime.Composable
import se.misavex.app.theme.AppTheme

/**
 * Content is empty, so only the theme wrapper is composed.
 */
@Composable
fun App() { AppTheme { } }

/*
 * Adds capitalized Visibility and VisibilityOff properties on Icons.Rounded for the password
 * field. Each getter returns the library's rounded icon, imported under an alias.
 */
package se.misavex.app.components.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.rounded.Visibility as RoundedVisibility
import androidx.compose.material.icons.rounded.VisibilityOff as RoundedVisibilityOff

/**
 * The password field's show and hide icons, from material-icons-extended.
 */
val Icons.Rounded.Visibility: ImageVector get() = Icons.Rounded.RoundedVisibility

val Icons.Rounded.VisibilityOff: ImageVector get() = Icons.Rounded.RoundedVisibilityOff

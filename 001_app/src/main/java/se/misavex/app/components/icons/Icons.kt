package se.misavex.app.components.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.MenuBook
import androidx.compose.material.icons.rounded.BatchPrediction
import androidx.compose.material.icons.rounded.BorderColor
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's own names for icons of material-icons-extended. Visibility and visibility are the same
 * icon under the two names the screens use.
 */
val Icons.Rounded.visibility: ImageVector get() = Icons.Rounded.Visibility

val Icons.Rounded.visibilityOff: ImageVector get() = Icons.Rounded.VisibilityOff

val Icons.Rounded.batchPrediction: ImageVector get() = Icons.Rounded.BatchPrediction

val Icons.Rounded.menuBook: ImageVector get() = Icons.AutoMirrored.Rounded.MenuBook

val Icons.Rounded.borderColor: ImageVector get() = Icons.Rounded.BorderColor

/*
 * Shows snackbars in a caller's coroutine scope. The last launched job is kept in one field shared
 * by all host states, so a later call with override set cancels whatever snackbar is showing or
 * queued before showing its own.
 */
package se.misavex.app.util

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Snackbar {
    private var job: Job? = null

    /**
     * The screens' call form, with the host first: the same as SnackbarHostState.show below.
     */
    fun show(snackHostState: SnackbarHostState, scope: CoroutineScope, message: String, override: Boolean = false) =
        snackHostState.show(scope, message, override)

    fun SnackbarHostState.show(
        scope: CoroutineScope,
        message: String,
        override: Boolean = false,
        actionLabel: String? = null,
        action: (() -> Unit)? = null
    ) {
        // Without override, the new call waits behind the current snackbar, because showSnackbar
        // suspends until the earlier ones finish.
        if(override) job?.cancel()
        job = scope.launch {
            val result =
                showSnackbar(
                    message = message,
                    actionLabel = actionLabel,
                    withDismissAction = true
                )
            // The action runs only when the user taps the action label; a dismissal or timeout
            // skips it.
            if (result == SnackbarResult.ActionPerformed) action?.invoke()
        }
    }
}

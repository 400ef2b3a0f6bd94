/*
 * Screen status: loading, succeeded, or failed carrying the DomainError behind it.
 */
package se.misavex.util

import se.misavex.error.DomainError

sealed interface ScreenState {
    data object Loading : ScreenState
    data object Success : ScreenState
    data class Error(val error: DomainError) : ScreenState
}

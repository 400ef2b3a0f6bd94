/*
 * Defines the state, user inputs and one-shot events that pass between the profile screen's input
 * handler and its UI. Inputs name user actions, and Events carry navigation requests out to the
 * event handler.
 */
package se.misavex.feature.profile

import se.misavex.repository.Settings
import se.misavex.shared.graphql.type.AccountTier
import se.misavex.util.accountTier

object ProfileContract {
    /**
     * Kotlin evaluates the username and accountTier defaults each time a State is built without
     * them, so they reflect Settings at that moment; a missing username becomes an empty string.
     */
    data class State(
        val loading: Boolean = false,
        val username: String = Settings.getString(Settings.Key.USERNAME) ?: "",
        val deckCount: Int = 0,
        val cardCount: Int = 0,
        val accountTier: AccountTier = Settings.accountTier(),
    )

    sealed interface Inputs {
        data object GoBack : Inputs

        data object Initialize : Inputs

        data object GoToCalendar : Inputs

        data object GoToSettings : Inputs

        data object GoToStatistics : Inputs

        data object GoToAccount : Inputs
    }

    sealed interface Events {
        data class NavigateTo(
            val destination: String,
        ) : Events

        data object NavigateBack : Events
    }
}

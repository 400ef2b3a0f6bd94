/*
 * Holds the state, user inputs, outgoing events and notification kinds for a card detail screen,
 * all in one object. State tracks loading of the card and of its stats separately, along with
 * ownership, level, attempt figures and an autocomplete loading flag. Inputs cover initializing,
 * editing each card field, saving, deleting, loading stats, autocomplete and going back.
 */
package se.misavex.feature.cardDetail

import kotlinx.datetime.LocalDateTime
import se.misavex.model.Card
import se.misavex.repository.Cache
import se.misavex.repository.Settings
import se.misavex.shared.graphql.type.AccountTier
import se.misavex.util.ScreenState
import se.misavex.util.accountTier
import se.misavex.value.Language

object CardDetailContract {
    /**
     * Every State must be built with an id, since it has no default. The accountTier and
     * userLanguages defaults are read when a State is built without them, but copy() keeps the
     * stored values.
     */
    data class State(
        val screenState: ScreenState = ScreenState.Loading,
        val id: String,
        val card: Card? = null,
        val userOwned: Boolean = false,
        val statsLoading: ScreenState = ScreenState.Loading,
        val level: Int = 1,
        val attemptCount: Int = 0,
        val lastAttempt: LocalDateTime? = null,
        val autoCompleteLoading: Boolean = false,
        val accountTier: AccountTier = Settings.accountTier(),
        val userLanguages: List<Language> = Cache.userLanguages
    )

    sealed interface Inputs {
        data object Initialize : Inputs
        data class SetCard(val card: Card) : Inputs
        data object SaveCard : Inputs
        data class SetWord(val word: String) : Inputs
        data class SetTranslation(val translation: String) : Inputs
        data class SetTransliteration(val transliteration: String) : Inputs
        data class SetLanguage(val language: Language) : Inputs
        data class SetIpa(val ipa: String) : Inputs
        data class SetType(val type: String) : Inputs
        data class SetConjugation(val conjugation: String) : Inputs
        data class SetDeclension(val declension: String) : Inputs
        data class SetArticle(val article: String) : Inputs
        data class SetPlural(val plural: String) : Inputs
        data class SetNotes(val notes: String) : Inputs
        data class SetGender(val gender: String) : Inputs
        /**
         * This is a separate type from Events.NavigateBack, even though the names match.
         */
        data object NavigateBack : Inputs
        data object DeleteCard : Inputs
        data object LoadStats : Inputs
        data object AutoComplete : Inputs
        data class SetAutoCompleteLoading(val loading: Boolean) : Inputs
    }

    sealed interface Events {
        data class NavigateTo(val destination: String) : Events
        data object NavigateBack : Events
        data class ShowNotification(val notification: Notifications) : Events
    }

    /**
     * Because this is sealed, a when over the notification cases can be exhaustive without an else
     * branch.
     */
    sealed interface Notifications {
        data object ErrorUpdatingCard : Notifications
        data object ErrorDeletingCard : Notifications
    }
}

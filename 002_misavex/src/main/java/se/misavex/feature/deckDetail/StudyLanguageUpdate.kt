/*
 * Counterpart for language decks: selects the language named by the deck id as the only study
 * language and clears deck ids.
 */
package se.misavex.feature.deckDetail

import kotlin.collections.emptySet
import kotlin.collections.setOf

import se.misavex.model.StudyModel
import se.misavex.value.Language

internal class StudyLanguageUpdate(
    private val state: DeckDetailContract.State,
) : ((StudyModel) -> StudyModel) {

    override fun invoke(study: StudyModel): StudyModel {
        // Throws when fromString returns null for this id.
        val language = Language.fromString(state.id)!!
        return study.copy(
            deckIds = emptySet(),
            languages = setOf(language),
        )
    }
}

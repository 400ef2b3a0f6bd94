/*
 * Points a study configuration at this deck alone, using its id, and clears the language
 * selection, so the result never selects both.
 */
package se.misavex.feature.deckDetail

import kotlin.collections.emptySet
import kotlin.collections.setOf

import se.misavex.model.StudyModel

internal class StudyIdsUpdate(
    private val state: DeckDetailContract.State,
) : ((StudyModel) -> StudyModel) {

    override fun invoke(study: StudyModel): StudyModel {
        return study.copy(
            deckIds = setOf(state.id),
            languages = emptySet(),
        )
    }
}

/*
 * Keeps study session state in memory and, once given a KStore, persists each update to it.
 */
package se.misavex.repository

import io.github.xxfast.kstore.KStore

import se.misavex.model.StudyModel

object StudyRepo {
    private var store: KStore<StudyModel>? = null
    private var model = StudyModel()

    /**
     * Must run before updates are persisted, because until then store is null and update changes
     * only memory. A store with no saved value starts from a default StudyModel.
     */
    suspend operator fun invoke(store: KStore<StudyModel>): StudyRepo = apply {
        this.store = store
        this.model = store.get() ?: StudyModel()
    }

    val deckIds get() = model.deckIds

    val languages get() = model.languages
    
    val bookmarkedCards get() = model.bookmarkedCards

    val correctAnswers get() = model.correctAnswers

    val incorrectAnswers get() = model.incorrectAnswers

    val pausedSession get() = model.pausedSession

    val flashcardModel get() = model.flashcardModel

    val readingModel get() = model.readingModel

    val fillTheGapModel get() = model.fillTheGapModel

    /**
     * The block runs twice, once on the memory copy and once on the stored value, so any side
     * effects in it happen twice.
     */
    suspend fun update(block: (StudyModel) -> StudyModel) {
        model = block(model)

        store?.update {
            block(it ?: StudyModel())
        }
    }

    /**
     * Keeps deckIds, languages and flashcard fields other than questionIndex and cards.
     */
    suspend fun reset() {
        update {
            it.copy(
                bookmarkedCards = emptyList(),
                correctAnswers = 0,
                incorrectAnswers = 0,
                pausedSession = null,
                flashcardModel = it.flashcardModel.copy(questionIndex = 0, cards = emptyList()),
                readingModel = StudyModel.ReadingModel(),
                fillTheGapModel = StudyModel.FillTheGapModel()
            )
        }
    }
}

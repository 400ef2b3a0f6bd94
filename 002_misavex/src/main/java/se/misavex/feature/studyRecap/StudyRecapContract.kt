/*
 * Declares the input, event and state types behind the study recap view model. The state's values
 * are read from StudyRepo when it is created.
 */
package se.misavex.feature.studyRecap

import se.misavex.repository.StudyRepo

object StudyRecapContract {
    sealed interface Inputs
    sealed interface Events

    /**
     * Each default reads StudyRepo whenever State() is called without arguments, so the result is
     * a snapshot. For example, 7 correct and 3 incorrect answers give a totalAnswers of 10, and a
     * card whose level is outside 1 to 5 is in no level count.
     */
    data class State(
        val correctAnswers: Int = StudyRepo.correctAnswers,
        val incorrectAnswers: Int = StudyRepo.incorrectAnswers,
        val totalAnswers: Int = StudyRepo.correctAnswers + StudyRepo.incorrectAnswers,
        val level1: Int = StudyRepo.flashcardModel.cards.filter { it.level == 1 }.size,
        val level2: Int = StudyRepo.flashcardModel.cards.filter { it.level == 2 }.size,
        val level3: Int = StudyRepo.flashcardModel.cards.filter { it.level == 3 }.size,
        val level4: Int = StudyRepo.flashcardModel.cards.filter { it.level == 4 }.size,
        val level5: Int = StudyRepo.flashcardModel.cards.filter { it.level == 5 }.size,
    )
}

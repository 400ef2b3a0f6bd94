/*
 * Handles each session input by updating state, writing progress to StudyRepo and posting
 * navigation events. Initialize picks the question columns and builds the answer choices. Answer
 * records a hit or miss and sends it through GraphQL. NextQuestion advances both the local
 * questionIndex and the stored flashcardModel index so they stay in step, then rebuilds the
 * choices. Bookmarks are kept in StudyRepo and copied back into state after each toggle.
 */
package se.misavex.feature.studyModes.flashcardSession

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import se.misavex.feature.studyModes.flashcardSession.FlashcardSessionContract.Events
import se.misavex.feature.studyModes.flashcardSession.FlashcardSessionContract.Inputs
import se.misavex.feature.studyModes.flashcardSession.FlashcardSessionContract.State
import se.misavex.model.CardProperty
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.AnswerMutation

class FlashcardSessionInputHandler(
) :
    InputHandler<FlashcardSessionContract.Inputs, FlashcardSessionContract.Events, FlashcardSessionContract.State> {
    /**
     * Read once, when the handler is built, so a later change to the column flags in StudyRepo is
     * not picked up. With only word and translation enabled, this is [WORD, TRANSLATION].
     */
    private val enabledColumns = listOfNotNull(
        if (StudyRepo.flashcardModel.wordColumn) CardProperty.WORD else null,
        if (StudyRepo.flashcardModel.transliterationColumn) CardProperty.TRANSLITERATION else null,
        if (StudyRepo.flashcardModel.translationColumn) CardProperty.TRANSLATION else null
    )

    override suspend fun InputHandlerScope<FlashcardSessionContract.Inputs, FlashcardSessionContract.Events, FlashcardSessionContract.State>.handleInput(
        input: FlashcardSessionContract.Inputs,
    ) = when (input) {
        is FlashcardSessionContract.Inputs.Initialize -> {
            updateState { it.copy(questionColumns = getQuestionColumns(it.randomColumns)) }
            generateAnswers()
        }

        is FlashcardSessionContract.Inputs.GoBack -> {
            postEvent(FlashcardSessionContract.Events.NavigateBack)
        }

        is FlashcardSessionContract.Inputs.GenerateAnswers -> {
            generateAnswers()
        }

        is FlashcardSessionContract.Inputs.Answer -> answer(input.id)

        is FlashcardSessionContract.Inputs.ShowAnswer -> {
            updateState { state ->
                state.copy(
                    showAnswer = true,
                )
            }
        }

        is FlashcardSessionContract.Inputs.NextQuestion -> {
            val currentState = getCurrentState()
            // With 5 cards, index 4 is the last card, so the paused session is cleared and
            // navigation is posted. The increment and answer generation below still run, and
            // getOrNull in generateAnswers returns null for the index past the end.
            if (currentState.questionIndex == currentState.cards.size - 1) {
                // Clears pausedSession before leaving for the study screen.
                StudyRepo.update { it.copy(pausedSession = null) }
                postEvent(Events.NavigateTo(AppScreen.Study.directions().build()))
            }

            updateState {
                it.copy(
                    questionIndex = it.questionIndex + 1,
                    questionColumns = getQuestionColumns(currentState.randomColumns),
                    showAnswer = false
                )
            }

            // Mirrors the increment into the repository so that a State built later starts at the
            // same question.
            StudyRepo.update {
                it.copy(
                    flashcardModel = it.flashcardModel.copy(
                        questionIndex = it.flashcardModel.questionIndex + 1
                    )
                )
            }
            generateAnswers()
        }

        is FlashcardSessionContract.Inputs.ToggleBookmark -> {
            if (StudyRepo.bookmarkedCards.contains(input.card))
                StudyRepo.update { it.copy(bookmarkedCards = it.bookmarkedCards - input.card) }
            else
                StudyRepo.update { it.copy(bookmarkedCards = it.bookmarkedCards + input.card) }

            updateState { it.copy(bookmarkedCards = StudyRepo.bookmarkedCards.toList()) }
        }
    }

    private suspend fun InputHandlerScope<Inputs, Events, State>.answer(cardId: String) {
        val currentState = getCurrentState()
        // The correct card is the one at questionIndex, and cardId is the choice the user picked.
        // The mutation sends the correct card's id together with whether the pick matched.
        val answerId = currentState.cards[currentState.questionIndex].id

        if (answerId == cardId) {
            StudyRepo.update { it.copy(correctAnswers = it.correctAnswers + 1) }
        } else {
            StudyRepo.update { it.copy(incorrectAnswers = it.incorrectAnswers + 1) }
        }

        updateState { it.copy(showAnswer = true) }

        GraphQL.execute(AnswerMutation(answerId, answerId == cardId))
    }

    private suspend fun InputHandlerScope<Inputs, Events, State>.generateAnswers() {
        val currentState = getCurrentState()

        // The current card plus three other random cards from the deck as choices
        val answers =
            listOf(currentState.cards.getOrNull(currentState.questionIndex)) + (currentState.cards - currentState.cards.getOrNull(currentState.questionIndex)).shuffled().take(3)

        // filterNotNull drops the null that getOrNull yields past the end of the deck. With 10
        // cards, this gives the current card plus 3 others, shuffled so the correct one is not
        // always first. With fewer than 4 cards, every card is offered.
        updateState {
            it.copy(
                answers = answers.filterNotNull().shuffled()
            )
        }
    }

    private fun getQuestionColumns(randomColumns: Boolean) =
        if (randomColumns)
            /**
             * Random mode shows one enabled column per question. An empty enabledColumns gives an
             * empty list in either mode.
             */
            enabledColumns.shuffled().take(1)
        else
            enabledColumns
}

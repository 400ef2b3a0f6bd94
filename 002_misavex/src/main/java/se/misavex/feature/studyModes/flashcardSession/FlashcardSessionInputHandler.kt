package se.misavex.feature.studyModes.flashcardSession

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import se.misavex.repository.StudyRepo

class FlashcardSessionInputHandler(
) :
    InputHandler<FlashcardSessionContract.Inputs, FlashcardSessionContract.Events, FlashcardSessionContract.State> {

    override suspend fun InputHandlerScope<FlashcardSessionContract.Inputs, FlashcardSessionContract.Events, FlashcardSessionContract.State>.handleInput(
        input: FlashcardSessionContract.Inputs,
    ) = when (input) {
        is FlashcardSessionContract.Inputs.Initialize -> {
            // Throws if StudyRepo.flashcardSet is null. Smart mode weights the shuffle by
            // GetCardWeight. The result is cut to questionCount, and a smaller set gives fewer
            // cards.
            updateState { state ->
                state.copy(
                    cards = if (state.smartMode) {
                        CardUtils.weightedRandomShuffle(StudyRepo.flashcardSet!!.cards, ::GetCardWeight)
                    } else {
                        StudyRepo.flashcardSet!!.cards.shuffled()
                    }.take(state.flashcardMode.questionCount),
                )
            }
            // This is queued, so it runs after the update above and sees the new cards.
            postInput(FlashcardSessionContract.Inputs.GenerateAnswers)
        }

        is FlashcardSessionContract.Inputs.GoBack -> {
            sendEvent(FlashcardSessionContract.Events.NavigateBack)
        }

        is FlashcardSessionContract.Inputs.GenerateAnswers -> {
            updateState { state ->
                state.copy(
                    questionColumns = if (state.randomColumns) {
                        // Without a current card, fall back to random columns of the whole set
                        val cardList = state.cards.elementAtOrNull(state.questionIndex)
                            ?: return@updateState state.copy(questionColumns = CommonUtils.getNTimesOfShuffled(
                                state.flashcardMode.answerCount
                            ) { StudyRepo.flashcardSet!!.cardProperties.shuffled().first() })

                        CommonUtils.getNTimesOfShuffled(state.flashcardMode.answerCount) {
                            cardList.properties.elements.shuffled().first().value
                        }
                    } else {
                        state.cards.map {
                            it.properties.elements.first().value
                        }
                    },
                    answers = if (state.questionIndex >= state.cards.size) {
                        CommonUtils.getNTimesOfShuffled(state.flashcardMode.answerCount) {
                            StudyRepo.flashcardSet!!.cards.shuffled().first()
                        }
                    } else if (state.randomColumns) {
                        CommonUtils.getNTimesOfShuffled(state.flashcardMode.answerCount) {
                            StudyRepo.flashcardSet!!.cards.shuffled().first()
                        }
                    } else {
                        // Without random columns, the answer list repeats the current card
                        // answerCount times.
                        CommonUtils.getNTimesOfShuffled(state.flashcardMode.answerCount) {
                            state.cards[state.questionIndex]
                        }
                    },
                )
            }
        }

        is FlashcardSessionContract.Inputs.Answer -> {
            val state = getCurrentState()
            // The column is picked by question index, which matches the one-column-per-card list
            // built without random columns.
            StudyRepo.flashcardSet!!.addPropertyName(state.questionColumns[state.questionIndex])

            updateState { state ->
                state.copy(
                    showAnswer = true,
                )
            }
        }

        is FlashcardSessionContract.Inputs.ShowAnswer -> {
            updateState { state ->
                state.copy(
                    showAnswer = true,
                )
            }
        }

        is FlashcardSessionContract.Inputs.NextQuestion -> {
            updateState { state ->
                state.copy(
                    questionIndex = state.questionIndex + 1,
                    showAnswer = false,
                )
            }

            // This is queued before the end check, so GenerateAnswers runs once on the
            // past-the-end index before GoBack.
            postInput(FlashcardSessionContract.Inputs.GenerateAnswers)

            val state = getCurrentState()
            // The session ends on questionCount, not on cards.size.
            if (state.questionIndex >= state.flashcardMode.questionCount) {
                postInput(FlashcardSessionContract.Inputs.GoBack)
            }
        }

        is FlashcardSessionContract.Inputs.ToggleBookmark -> {
            StudyRepo.toggleBookmark(input.card)
            // This re-reads from StudyRepo so the state matches the repo after the toggle.
            updateState { state ->
                state.copy(
                    bookmarkedCards = StudyRepo.bookmarkedCards,
                )
            }
        }
    }
}

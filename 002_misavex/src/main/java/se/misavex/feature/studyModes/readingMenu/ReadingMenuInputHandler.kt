/*
 * Handles the reading-comprehension menu's inputs: back navigation, difficulty and word-count
 * settings, and starting a session. Starting a session goes through several steps in order. It
 * resets the study repo and shows loading, then saves the chosen settings into the reading model.
 * It then runs the GraphQL mutation and copies any returned exercise into the repo. Finally it
 * sets the screen state and navigates only when an exercise came back. Settings live in the
 * contract state until a session starts, and only then reach the shared repo.
 */
package se.misavex.feature.studyModes.readingMenu

import com.apollographql.apollo.api.Optional
import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import se.misavex.error.Unexpected
import se.misavex.model.StudyModel
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.ReadingComprehensionMutation
import se.misavex.util.ScreenState
import se.misavex.value.StudyMode

class ReadingMenuInputHandler :
    InputHandler<ReadingMenuContract.Inputs, ReadingMenuContract.Events, ReadingMenuContract.State> {

    override suspend fun InputHandlerScope<ReadingMenuContract.Inputs, ReadingMenuContract.Events, ReadingMenuContract.State>.handleInput(
        input: ReadingMenuContract.Inputs
    ) =
        when (input) {
            // Back navigation only posts an event and leaves the state unchanged.
            ReadingMenuContract.Inputs.GoBack ->
                postEvent(ReadingMenuContract.Events.GoBack)
            is ReadingMenuContract.Inputs.SetDifficulty ->
                updateState { it.copy(difficulty = input.value) }
            is ReadingMenuContract.Inputs.SetWordCount ->
                updateState { it.copy(wordCount = input.value) }
            ReadingMenuContract.Inputs.StartSession -> {
                // The reset comes before the settings are written, so the update below runs on the
                // repo as it stands after the reset.
                StudyRepo.reset()
                updateState { it.copy(screenState = ScreenState.Loading) }

                // The state is read once after the Loading update, so the model and the mutation
                // both use the same difficulty and word count. In the mutation, an empty deck set
                // and a missing language are sent as absent values rather than as empty ones.
                val state = getCurrentState()
                // Save to model
                with(state) {
                    StudyRepo.update {
                        it.copy(readingModel = it.readingModel.copy(
                            wordCount = wordCount,
                            difficulty = difficulty
                        ))
                    }
                }
                // Generate exercise from GraphQL
                val result = GraphQL.execute(
                        ReadingComprehensionMutation(
                            Optional.presentIfNotNull(StudyRepo.deckIds.toList().takeIf { it.isNotEmpty() }),
                            Optional.presentIfNotNull(StudyRepo.languages.firstOrNull()?.name?.lowercase()),
                            state.difficulty,
                            state.wordCount
                        )
                    )
                    .readingComprehension

                // Update model with result or error
                result.onReadingComprehensionExercise?.also { exercise ->
                    StudyRepo.update {
                        // The paused session is marked as reading comprehension only when an
                        // exercise actually arrives.
                        it.copy(
                            pausedSession = StudyMode.READING_COMPREHENSION,
                            readingModel = it.readingModel.copy(
                                text = exercise.text,
                                questions =  exercise.questions.map {
                                    // Each option carries a flag for correctness. Wrong answers
                                    // are flagged false here and the correct one true below.
                                    val wrongAnswers = it.wrongAnswers.map {
                                        StudyModel.ReadingModel.Question.Answer(it, false)
                                    }
                                    val rightAnswer =
                                        StudyModel.ReadingModel.Question.Answer(
                                            it.correctAnswer,
                                            true
                                        )

                                    // For example, 3 wrong answers plus 1 right one give 4 options
                                    // in random order, so the correct answer is not always placed
                                    // last.
                                    StudyModel.ReadingModel.Question(
                                        it.question,
                                        (wrongAnswers + rightAnswer).shuffled()
                                    )
                                },
                                additionalWords = exercise.additionalWords
                            )
                        )
                    }
                    // Success is set only after the model holds the text and questions.
                    updateState { it.copy(screenState = ScreenState.Success) }
                }
                // If the result has neither an exercise nor an error, the screen stays in Loading
                // and no navigation happens.
                result.onError?.also {
                    updateState { it.copy(screenState = ScreenState.Error(Unexpected)) }
                }

                // Only an exercise opens the session; on an error the menu stays.
                if (result.onReadingComprehensionExercise != null) postEvent(
                    ReadingMenuContract.Events.NavigateTo(
                        AppScreen.ReadingComprehensionSession.directions().build()
                    )
                ) else Unit
            }
        }
}

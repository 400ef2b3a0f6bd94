/*
 * Handles the fill-the-gap menu's inputs. The back input becomes a GoBack event, and the count
 * input is kept in state. Starting a session fetches questions through a GraphQL mutation and
 * stores them in the shared StudyRepo. Starting moves the screen state to Loading and then to
 * Success or Error, and only Success is followed by navigation to the session screen.
 */
package se.misavex.feature.studyModes.fillTheGapMenu

import com.apollographql.apollo.api.Optional
import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import se.misavex.error.Unexpected
import se.misavex.feature.studyModes.fillTheGapMenu.FillTheGapMenuContract.Events
import se.misavex.feature.studyModes.fillTheGapMenu.FillTheGapMenuContract.Inputs
import se.misavex.model.StudyModel
import se.misavex.repository.StudyRepo
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen
import se.misavex.shared.graphql.FillTheGapMutation
import se.misavex.util.ScreenState
import se.misavex.value.StudyMode

class FillTheGapMenuInputHandler :
    InputHandler<Inputs, Events, FillTheGapMenuContract.State> {
    override suspend fun InputHandlerScope<Inputs, Events, FillTheGapMenuContract.State>.handleInput(
        input: Inputs
    ) = when (input) {
        Inputs.GoBack -> postEvent(Events.GoBack)

        is Inputs.SetQuestionCount -> {
            // The chosen count is only stored here; it is read when a session starts.
            updateState { old ->
                old.copy(questionCount = input.value)
            }
        }

        Inputs.StartSession -> {
            StudyRepo.reset()

            // Loading is set before the network call, so the screen shows the pending state while
            // the mutation runs.
            updateState { it.copy(screenState = ScreenState.Loading) }

            // One snapshot supplies the count to both StudyRepo and the mutation, so the two
            // always match.
            val state = getCurrentState()

            StudyRepo.update {
                it.copy(fillTheGapModel = it.fillTheGapModel.copy(questionCount = state.questionCount))
            }

            // An empty deck set becomes null, so presentIfNotNull leaves the argument absent
            // instead of sending an empty list. Only the first language is sent, lowercased, and
            // having no language also leaves it absent.
            GraphQL.execute(
                FillTheGapMutation(
                    deckIds = Optional.presentIfNotNull(
                        StudyRepo.deckIds
                            .toList()
                            .ifEmpty { null }
                    ),
                    language = Optional.presentIfNotNull(
                        StudyRepo.languages
                            .firstOrNull()
                            ?.name
                            ?.lowercase()
                    ),
                    count = state.questionCount
                )
            )
                .fillTheGap
                .apply {
                    // Each question gets its wrong answers marked false plus the gap word marked
                    // true, then shuffled so the correct answer has no fixed position. For
                    // example, three wrong answers give four choices with one correct.
                    // pausedSession is set to FILL_THE_GAP alongside the questions.
                    onFillTheGapQuestionList?.let { list ->
                        StudyRepo.update {
                            it.copy(
                                fillTheGapModel = it.fillTheGapModel.copy(
                                    questions = list.list.map { question ->
                                        StudyModel.FillTheGapModel.Question(
                                            question.sentence,
                                            question.wrongAnswers
                                                .map { answer -> StudyModel.FillTheGapModel.Question.Answer(answer, false) }
                                                .plus(
                                                    StudyModel.FillTheGapModel.Question.Answer(
                                                        question.word,
                                                        true
                                                    )
                                                )
                                                .shuffled()
                                        )
                                    }
                                ),
                                pausedSession = StudyMode.FILL_THE_GAP
                            )
                        }

                        updateState { it.copy(screenState = ScreenState.Success) }
                    }

                    // An error result sets Error, which keeps the menu open. If neither branch
                    // matches, the state stays Loading and no navigation happens.
                    if (onError != null) {
                        updateState { it.copy(screenState = ScreenState.Error(Unexpected)) }
                    }
                }

            // Only questions open the session; on an error the menu stays.
            if (getCurrentState().screenState == ScreenState.Success) postEvent(Events.NavigateTo(AppScreen.FillTheGapSession.directions().build()))
            else Unit
        }
    }
}

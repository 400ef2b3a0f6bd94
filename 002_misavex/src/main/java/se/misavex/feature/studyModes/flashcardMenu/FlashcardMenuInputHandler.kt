package se.misavex.feature.studyModes.flashcardMenu

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope

/**
 * Holds no fields of its own, so all menu data lives in FlashcardMenuContract.State.
 */
class FlashcardMenuInputHandler(): InputHandler<FlashcardMenuContract.Inputs, FlashcardMenuContract.Events, FlashcardMenuContract.State> {
    /**
     * Option changes only update this view model's state. Nothing here writes them back to
     * StudyRepo.flashcardModel, so the stored defaults stay unchanged.
     */
    override suspend fun InputHandlerScope<FlashcardMenuContract.Inputs, FlashcardMenuContract.Events, FlashcardMenuContract.State>.handleInput(
        input: FlashcardMenuContract.Inputs
    ) = when (input) {
        is FlashcardMenuContract.Inputs.GoBack -> postEvent(FlashcardMenuContract.Events.GoBack)
        is FlashcardMenuContract.Inputs.StartSession -> TODO()
        is FlashcardMenuContract.Inputs.SetCardAmount -> {
            // The amount is stored as given, with no range check, so zero or negative values reach
            // State unchanged.
            updateState {
                it.copy(cardAmount = input.amount)
            }
        }
        is FlashcardMenuContract.Inputs.SetLoading -> {
            // This handler only sets loading to the given value and never clears it on its own.
            updateState {
                it.copy(loading = input.value)
            }
        }
        is FlashcardMenuContract.Inputs.SetLoadedCards -> {
            updateState {
                it.copy(loadedCards = input.value)
            }
        }

        is FlashcardMenuContract.Inputs.SetRandomColumns -> {
            updateState {
                it.copy(randomColumns = input.value)
            }
        }

        is FlashcardMenuContract.Inputs.SetSmartMode -> {
            updateState {
                it.copy(smartMode = input.value)
            }
        }

        is FlashcardMenuContract.Inputs.SetStudyMode -> {
            updateState {
                it.copy(flashcardMode = input.value)
            }
        }

        is FlashcardMenuContract.Inputs.SetTranslationColumn -> {
            updateState {
                it.copy(translationColumn = input.value)
            }
        }

        is FlashcardMenuContract.Inputs.SetTransliterationColumn -> {
            updateState {
                it.copy(transliterationColumn = input.value)
            }
        }

        is FlashcardMenuContract.Inputs.SetWordColumn -> {
            updateState {
                it.copy(wordColumn = input.value)
            }
        }

        is FlashcardMenuContract.Inputs.FetchCards -> TODO()
    }
}

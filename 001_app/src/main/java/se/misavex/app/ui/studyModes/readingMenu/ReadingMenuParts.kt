/*
 * Gathers the helpers for the reading-comprehension setup menu. Extension functions send
 * ReadingMenuContract inputs for difficulty, word count, cancel and start, and composables draw
 * its title, back button, chip labels and button contents.
 */
package se.misavex.app.ui.studyModes.readingMenu

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.appResources.Res
import se.misavex.feature.studyModes.readingMenu.ReadingMenuContract
import se.misavex.feature.studyModes.readingMenu.ReadingMenuContract.Inputs
import se.misavex.feature.studyModes.readingMenu.ReadingMenuViewModel
import se.misavex.util.ScreenState

/**
 * Both setters pass the chosen number straight through, with no range check here.
 */
internal fun ReadingMenuViewModel.setDifficulty(value: Int) = trySend(Inputs.SetDifficulty(value))

internal fun ReadingMenuViewModel.setWordCount(value: Int) = trySend(Inputs.SetWordCount(value))

/** The surface-coloured button: back to the study menu. */
internal fun ReadingMenuViewModel.onCancelClick() = trySend(Inputs.GoBack)

internal fun ReadingMenuViewModel.onSubmitClick() = trySend(Inputs.StartSession)

@Composable
internal fun ReadingMenuTitle() {
    Text(Res.string.reading_comprehension)
}

@Composable
internal fun ReadingMenuNavigationIcon(vm: ReadingMenuViewModel) {
    // The back arrow calls onCancelClick, so it sends the same GoBack as the cancel button.
    IconButton(onClick = { vm.onCancelClick() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

/**
 * Chip labels show the raw number, so difficulty 3 appears as "3".
 */
@Composable
internal fun DifficultyChipLabel(difficulty: Int) {
    Text(difficulty.toString())
}

@Composable
internal fun WordCountChipLabel(wordCount: Int) {
    Text(wordCount.toString())
}

@Composable
internal fun ReadingMenuCancelLabel() {
    Text(Res.string.cancel)
}

/** The start button's label, or a spinner while the text is being made. */
@Composable
internal fun ReadingMenuSubmitContent(state: ReadingMenuContract.State) {
    // Only Loading shows the spinner, and any other state, an error included, brings back the
    // start label. The spinner is 20dp with a 2dp stroke so that it fits in the button.
    if (state.screenState == ScreenState.Loading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
    else Text(Res.string.start_session)
}

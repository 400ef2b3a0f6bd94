/*
 * Gathers the helpers for the fill-the-gap setup menu. Extension functions turn taps into
 * FillTheGapMenuContract inputs, and small composables draw the back button, the count chips and
 * the submit label.
 */
package se.misavex.app.ui.studyModes.fillTheGapMenu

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
import se.misavex.feature.studyModes.fillTheGapMenu.FillTheGapMenuContract.Inputs
import se.misavex.feature.studyModes.fillTheGapMenu.FillTheGapMenuViewModel
import se.misavex.util.ScreenState

/**
 * Sends the tapped count as it is, with no range check here.
 */
internal fun FillTheGapMenuViewModel.onQuestionCountClick(count: Int) = trySend(Inputs.SetQuestionCount(count))

internal fun FillTheGapMenuViewModel.onCancelClick() = trySend(Inputs.GoBack)

internal fun FillTheGapMenuViewModel.onSubmitClick() = trySend(Inputs.StartSession)

/**
 * The back arrow goes through onCancelClick, so back and cancel send the same GoBack input.
 */
@Composable
internal fun FillTheGapMenuNavigationIcon(vm: FillTheGapMenuViewModel) {
    IconButton(onClick = { vm.onCancelClick() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

@Composable
internal fun QuestionCountChipLabel(count: Int) {
    Text(count.toString())
}

/** The submit button's label, or a spinner while the questions are being made. */
@Composable
internal fun FillTheGapMenuSubmitContent(screenState: () -> ScreenState) {
    // Only Loading shows the spinner, and any other state, an error included, shows the start
    // label. The 20dp spinner with a 2dp stroke fits inside the button.
    if (screenState() == ScreenState.Loading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
    else Text(Res.string.start_session)
}

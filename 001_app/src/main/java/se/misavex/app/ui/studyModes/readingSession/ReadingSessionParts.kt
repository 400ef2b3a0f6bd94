/*
 * Small composable pieces of the reading-session screen: an answer's label, the top bar title, and
 * two icon buttons. The buttons do no work themselves. Each tap is only forwarded to the session
 * view model with trySend, as GoBack or EndSession, so what happens after a tap is decided by how
 * the view model handles that input.
 */
package se.misavex.app.ui.studyModes.readingSession

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import se.misavex.appResources.Res
import se.misavex.feature.studyModes.readingSession.ReadingSessionContract
import se.misavex.feature.studyModes.readingSession.ReadingSessionViewModel
import se.misavex.model.StudyModel

@Composable
internal fun AnswerButtonContent(answer: StudyModel.ReadingModel.Question.Answer) {
    Text(answer.answer)
}

@Composable
internal fun ReadingSessionTopBarTitle() {
    Text(Res.string.reading_comprehension)
}

@Composable
internal fun ReadingSessionNavigationIcon(vm: ReadingSessionViewModel) {
    IconButton(onClick = { vm.trySend(ReadingSessionContract.Inputs.GoBack) }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

/** Ends the session: the paused session is cleared and Study opens. */
@Composable
internal fun ReadingSessionEndAction(vm: ReadingSessionViewModel) {
    IconButton(onClick = { vm.trySend(ReadingSessionContract.Inputs.EndSession) }) {
        // The close icon carries the Study string as its content description, so it has a label
        // that tests and screen readers can find.
        Icon(Icons.Default.Close, contentDescription = Res.string.study)
    }
}

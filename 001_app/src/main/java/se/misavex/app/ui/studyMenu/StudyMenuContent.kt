/*
 * Renders the study menu screen, a scrollable column with an optional resume prompt and three
 * tappable study-mode cards. It builds a StudyMenuViewModel on the composition's coroutine scope,
 * handing it a StudyMenuEventHandler that wraps the router. The screen reads state from the view
 * model and sends Inputs back to it, so every button and card works only by sending an input.
 */
package se.misavex.app.ui.studyMenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.app.components.icons.batchPrediction
import se.misavex.app.components.icons.borderColor
import se.misavex.app.components.icons.menuBook
import se.misavex.app.components.modifiers.card
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.appResources.Res
import se.misavex.feature.studyMenu.StudyMenuContract
import se.misavex.feature.studyMenu.StudyMenuViewModel
import se.misavex.value.StudyMode

@Composable
fun StudyMenuContent(router: RouterViewModel) {
    val scope = rememberCoroutineScope()
    // Keyed on the remembered scope, so the view model is built once and kept across
    // recompositions; its scope is cancelled when this composable leaves the composition.
    val vm = remember(scope) {
        StudyMenuViewModel(scope, StudyMenuEventHandler(router))
    }

    // Collecting the view model's state here makes the screen recompose each time a new state is
    // emitted.
    val state by vm.observeStates().collectAsState()
    val scrollState = rememberScrollState()

    // verticalScroll keeps every card reachable on short screens, and the padding after it sits
    // inside the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The paused-session heading and resume button show only when the state flag is true;
        // otherwise only the three cards are drawn.
        if (state.pausedSession) {
            Text(
                text = Res.string.session_paused,
                fontSize = MaterialTheme.typography.headlineSmall.fontSize
            )
            // The button changes nothing locally; it sends ResumeSession, and any visible change
            // follows from the view model's handling.
            Button(onClick = {
                vm.trySend(StudyMenuContract.Inputs.ResumeSession)
            }){
                Text(Res.string.resume_session)
            }
        }

        // clickable comes after card(), so a tap anywhere on the card sends SelectStudyMode with
        // FLASHCARD_QUIZ.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .card()
                .clickable {vm.trySend(
                    StudyMenuContract.Inputs.SelectStudyMode(
                StudyMode.FLASHCARD_QUIZ)) }
            ) {
            Icon(
                imageVector = Icons.Rounded.batchPrediction,
                contentDescription = "flashcards"
            )
            Text(Res.string.flashcard_quiz)
        }

        // Same card layout as the one above, but this card selects READING_COMPREHENSION.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .card()
                .clickable {vm.trySend(
                    StudyMenuContract.Inputs.SelectStudyMode(
                        StudyMode.READING_COMPREHENSION)) }) {

            Icon(
                imageVector = Icons.Rounded.menuBook,
                contentDescription = "reading"
            )
            Text(Res.string.reading_comprehension)
        }

        // The last card sends FILL_THE_GAP, completing the three study modes offered on this
        // screen.
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .card()
                .clickable {vm.trySend(StudyMenuContract.Inputs.SelectStudyMode(StudyMode.FILL_THE_GAP)) }) {

            Icon(
                imageVector = Icons.Rounded.borderColor,
                contentDescription = "gap"
            )
            Text(Res.string.fill_the_gap)
        }
    }
}

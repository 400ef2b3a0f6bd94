/*
 * Shows a reading session screen: the session's text sits in a card in the main scrollable area,
 * and a bottom sheet holds the questions with their answer buttons. A ReadingSessionViewModel is
 * built with the composition's coroutine scope and an event handler wrapping the router. Its state
 * flow drives both the text and the question list. The top bar's navigation icon and end action
 * receive the view model, so actions there go through it, while answer taps stay in local Compose
 * state.
 */
package se.misavex.app.ui.studyModes.readingSession

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import se.misavex.app.components.modifiers.card
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.appResources.Res
import se.misavex.feature.studyModes.readingSession.ReadingSessionViewModel

@Composable
fun ReadingSessionContent(router: RouterViewModel) {
    val scope = rememberCoroutineScope()
    // Keyed on scope, so the view model is created once while this composable stays in composition
    // and survives recompositions; the scope it is given is cancelled when the call leaves
    // composition.
    val vm = remember(scope) { ReadingSessionViewModel(scope, ReadingSessionEventHandler(router)) }
    // Each new state emitted by the flow triggers a recomposition that redraws the text and the
    // question list.
    val state by vm.observeStates().collectAsState()

    // The sheet opens partially expanded at the 74 dp peek height, so the questions stay mostly
    // hidden until the reader drags them up.
    BottomSheetScaffold(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(Res.string.question.format(4))

                Spacer(Modifier.height(16.dp))

                for (question in state.questions) {
                    Text(question.question)
                    for (answer in question.answers) {
                        // Remembered by position inside the two loops, so a selection belongs to
                        // that slot rather than to the answer object. It only ever turns true, and
                        // several answers to one question can be marked at once.
                        var selected by remember { mutableStateOf(false) }
                        // A tapped correct answer takes the primary color, a tapped wrong one
                        // takes the error color, and an untapped answer uses onSurface.
                        val colors = when {
                            selected && answer.correct -> ButtonDefaults.textButtonColors(
                                contentColor = MaterialTheme.colorScheme.primary,
                            )

                            selected && !answer.correct -> ButtonDefaults.textButtonColors(
                                contentColor = MaterialTheme.colorScheme.error,
                            )

                            else -> ButtonDefaults.textButtonColors(
                                contentColor = MaterialTheme.colorScheme.onSurface,
                            )
                        }

                        TextButton(
                            onClick = { selected = true },
                            modifier = Modifier.fillMaxWidth(),
                            colors = colors,
                        ) { AnswerButtonContent(answer) }
                    }
                    Spacer(Modifier.height(16.dp))
                }
            }
        },
        sheetPeekHeight = 74.dp,
        topBar = {
            CenterAlignedTopAppBar(
                title = { ReadingSessionTopBarTitle() },
                navigationIcon = { ReadingSessionNavigationIcon(vm) },
                actions = { ReadingSessionEndAction(vm) },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.Transparent,
                ),
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The outer column centers the card, while the text inside it is aligned to the start.
            Column(
                modifier = Modifier
                    .card()
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.Start,
            ) { Text(state.text) }
        }
    }
}

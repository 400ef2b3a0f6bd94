/*
 * Builds the fill-the-gap setup screen: a top bar with a navigation icon, a card of chips for
 * choosing how many questions to ask, and Cancel and Submit buttons. A view model, given an event
 * handler built from the router, holds the screen state. The screen collects that state and
 * redraws on each new value. Chip and button clicks are sent back to the view model. Submit stays
 * disabled while loading or until a question count other than zero is set.
 */
package se.misavex.app.ui.studyModes.fillTheGapMenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import se.misavex.app.components.modifiers.card
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.appResources.Res
import se.misavex.feature.studyModes.fillTheGapMenu.FillTheGapMenuViewModel
import se.misavex.util.ScreenState

@Composable
fun FillTheGapMenuContent(router: RouterViewModel) {
    val scope = rememberCoroutineScope()

    // Keyed on the scope, so the view model is built once and kept across recompositions; a new
    // scope would build a new view model and lose the current selection.
    val vm = remember(scope) {
        FillTheGapMenuViewModel(
            coroutineScope = scope,
            eventHandler = FillTheGapMenuEventHandler(router)
        )
    }

    // Each new state from the view model recomposes the screen, which refreshes the chip selection
    // and the Submit button's enabled flag.
    val state by vm.observeStates().collectAsState()

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text("Test")
                },
                navigationIcon = {
                    FillTheGapMenuNavigationIcon(vm)
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.Transparent
                )
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Scaffold insets are added as spacers inside the scrolling column rather than as
            // padding around it, so content starts below the transparent top bar but can still
            // scroll beneath it.
            Spacer(Modifier.height(paddingValues.calculateTopPadding()))

            Column(
                modifier = Modifier
                    .card()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    Res.string.select_question_amount,
                    fontSize = MaterialTheme.typography.headlineSmall.fontSize
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The range yields 5, 10, 15 and 20, so four chips are shown; when the state's
                    // count matches none of them, for example 0, no chip is selected.
                    for (i in 5..20 step 5) {
                        InputChip(
                            selected = state.questionCount == i,
                            onClick = { vm.onQuestionCountClick(i) },
                            label = {
                                QuestionCountChipLabel(i)
                            }
                        )
                    }
                }
            }

            Spacer(Modifier.height(20.dp))

            Row (
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Surface colours give Cancel a quieter look than the default-styled Submit beside
                // it.
                Button(
                    onClick = {
                        vm.onCancelClick()
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        contentColor = contentColorFor(MaterialTheme.colorScheme.surface)
                    )
                ) {
                    Text("Cancel")
                }

                // For example, with questionCount 10 and a screen state other than Loading the
                // button is enabled; a count of 0 keeps it disabled.
                Button(
                    onClick = {
                        vm.onSubmitClick()
                    },
                    enabled = state.screenState != ScreenState.Loading && state.questionCount != 0,
                ) {
                    // The content gets a lambda rather than the value, so it reads the current
                    // screen state whenever it calls it.
                    FillTheGapMenuSubmitContent {
                        state.screenState
                    }
                }
            }

            // The bottom inset plus 16 dp keeps the buttons clear of the bottom edge once the
            // column is scrolled to its end.
            Spacer(Modifier.height(paddingValues.calculateBottomPadding() + 16.dp))
        }
    }
}

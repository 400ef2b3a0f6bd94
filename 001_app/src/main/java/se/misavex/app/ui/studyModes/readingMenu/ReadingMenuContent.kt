/*
 * Builds the setup screen for a reading session, where the user picks a difficulty from 1 to 5 and
 * a word count from 100 to 400 before starting. A ReadingMenuViewModel holds the choices, and its
 * state flow is collected here, so every emission recomposes the chips and buttons. Chip clicks
 * call the view model's setters, and the selected chip is the one whose value equals the current
 * state. The cancel and submit buttons hand control back to the view model, which reaches the
 * router only through ReadingMenuEventHandler.
 */
package se.misavex.app.ui.studyModes.readingMenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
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
import se.misavex.feature.studyModes.readingMenu.ReadingMenuViewModel
import se.misavex.util.ScreenState

@Composable
fun ReadingMenuContent(router: RouterViewModel) {
    val coroutineScope = rememberCoroutineScope()

    // The view model is keyed on the composition's coroutine scope, so it survives recomposition
    // and is rebuilt only when that scope changes. Its work is cancelled when this composable
    // leaves composition.
    val vm: ReadingMenuViewModel =
        remember(coroutineScope) {
            ReadingMenuViewModel(coroutineScope, ReadingMenuEventHandler(router))
        }

    // The delegated read turns each emitted state into a recomposition of everything below that
    // reads it.
    val state by vm.observeStates().collectAsState()

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { ReadingMenuTitle() },
                navigationIcon = {
                    ReadingMenuNavigationIcon(vm)
                },
                colors =
                    TopAppBarDefaults.centerAlignedTopAppBarColors(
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
            // The Scaffold padding is applied as a spacer inside the scrolling column rather than
            // as a modifier, so content starts below the transparent top bar yet can scroll up
            // beneath it.
            Spacer(Modifier.height(paddingValues.calculateTopPadding()))

            Column(
                modifier = Modifier
                    .card()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = Res.string.select_difficulty,
                    fontSize = MaterialTheme.typography.headlineSmall.fontSize
                )

                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The chip index runs from 0 to 4, so the stored difficulty runs from 1 to 5;
                    // for example, the third chip passes 2 + 1 = 3. A difficulty of 0 matches no
                    // chip, so none shows as selected.
                    repeat(5) {
                        InputChip(
                            selected = state.difficulty == it + 1,
                            onClick = { vm.setDifficulty(it + 1) },
                            label = { DifficultyChipLabel(it + 1) }
                        )
                    }
                }

                Text(
                    text = Res.string.select_word_count,
                    fontSize = MaterialTheme.typography.headlineSmall.fontSize
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The range yields four chips, for 100, 200, 300 and 400 words. Selection is
                    // an exact match, so a word count outside these steps highlights nothing.
                    for (wordCount in 100..400 step 100) {
                        InputChip(
                            selected = state.wordCount == wordCount,
                            onClick = { vm.setWordCount(wordCount) },
                            label = { WordCountChipLabel(wordCount) }
                        )
                    }
                }
            }

            Spacer(Modifier.height(20.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The cancel button uses the surface color with its paired content color, keeping
                // the label readable while the button stays less prominent than submit.
                Button(
                    onClick = { vm.onCancelClick() },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        contentColor = MaterialTheme.colorScheme.contentColorFor(
                            MaterialTheme.colorScheme.surface
                        )
                    ),
                    content = {
                        ReadingMenuCancelLabel()
                    }
                )

                // Submit stays disabled while loading and until both values are non-zero, since no
                // chip ever sets 0. For example, difficulty 3 with word count 0 stays disabled,
                // and picking 200 enables it.
                Button(
                    onClick = { vm.onSubmitClick() },
                    enabled = state.screenState != ScreenState.Loading && state.difficulty != 0 && state.wordCount != 0,
                    content = {
                        ReadingMenuSubmitContent(state)
                    }
                )
            }

            // The bottom inset plus 16 dp keeps the buttons clear of the screen edge when scrolled
            // to the end.
            Spacer(Modifier.height(paddingValues.calculateBottomPadding() + 16.dp))
        }
    }
}

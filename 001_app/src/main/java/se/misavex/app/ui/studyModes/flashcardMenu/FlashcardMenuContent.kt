/*
 * Builds the settings screen that prepares a flashcard session, using a view model that is created
 * once and asked to fetch cards straight away. Every control reads its value from the view model's
 * state and reports changes only by sending an input, so nothing on screen changes until a new
 * state arrives. Going back and starting a session are also inputs, and the event handler built
 * around the router receives them. The content is a single scrolling column under a transparent
 * top bar, and spacers stand in for the Scaffold's top and bottom padding.
 */
package se.misavex.app.ui.studyModes.flashcardMenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import se.misavex.app.components.modifiers.card
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.components.widgets.RadioButton
import se.misavex.app.components.widgets.Switch
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.appResources.Res
import se.misavex.feature.studyModes.flashcardMenu.FlashcardMenuContract
import se.misavex.feature.studyModes.flashcardMenu.FlashcardMenuViewModel
import se.misavex.value.FlashcardMode

/**
 * Needs the router only to hand it to the event handler; all other behaviour comes from the view
 * model's state and the inputs sent to it.
 */
@Composable
fun FlashcardMenuContent(router: RouterViewModel) {
    // This scope belongs to the composition, so the view model's coroutines are cancelled when
    // this screen leaves composition.
    val scope = rememberCoroutineScope()
    // The scope is the only key, and it stays the same across recompositions, so the view model
    // and its initial fetch are created once and not on every redraw.
    val vm =
        remember(scope) {
            FlashcardMenuViewModel(
                scope,
                FlashcardMenuEventHandler(router),
            ).also {
                // Fetching here, as soon as the view model exists, means the loaded card count in
                // the field suffix and on the start button is filled in without the user pressing
                // anything.
                it.trySend(FlashcardMenuContract.Inputs.FetchCards)
            }
        }
    // Each new state emitted by the view model triggers a recomposition, and every control below
    // reads from this single value.
    val state by vm.observeStates().collectAsState()

    // Remembering the scroll state keeps the scroll position when settings changes cause a
    // recomposition.
    val scrollState = rememberScrollState()

    // The content padding is not applied as a modifier. Spacers inside the scrolling column use it
    // instead, so content scrolls under the transparent top bar and can still start below it.
    Scaffold(
        topBar = {
            val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent)
            CenterAlignedTopAppBar(
                title = {
                    Text(Res.string.flashcard_quiz)
                },
                navigationIcon = {
                    IconButton(onClick = { vm.trySend(FlashcardMenuContract.Inputs.GoBack) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = colors,
            )
        },
        content = { paddingValues ->
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Top Bar padding
                Spacer(
                    modifier =
                        Modifier
                            .height(
                                paddingValues
                                    .calculateTopPadding(),
                            ),
                )

                // The card holds every setting, and spacedBy puts 16 dp between each pair of
                // children, spacers and headings included.
                Column(
                    modifier = Modifier.card().padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Text(
                        text = Res.string.choose_columns,
                        fontSize = MaterialTheme.typography.headlineSmall.fontSize,
                    )
                    // Each column switch sends only its own new checked value. Any rule that links
                    // the three column flags is left to the view model.
                    Switch(
                        checked = state.wordColumn,
                        label = {
                            Text(
                                text = Res.string.word,
                            )
                        },
                        onCheckedChange = { vm.trySend(FlashcardMenuContract.Inputs.SetWordColumn(it)) },
                    )

                    Switch(
                        checked = state.transliterationColumn,
                        label = {
                            Text(
                                text = Res.string.transliteration,
                            )
                        },
                        onCheckedChange = { vm.trySend(FlashcardMenuContract.Inputs.SetTransliterationColumn(it)) },
                    )
                    Switch(
                        checked = state.translationColumn,
                        label = {
                            Text(
                                text = Res.string.translation,
                            )
                        },
                        onCheckedChange = { vm.trySend(FlashcardMenuContract.Inputs.SetTranslationColumn(it)) },
                    )
                    // Separates the randomize and the choose columns
                    Spacer(modifier = Modifier.height(0.dp))
                    // The zero-height spacer above still counts as a child of the spacedBy column,
                    // so it adds another 16 dp. That makes a 32 dp gap before this switch instead
                    // of 16.
                    Switch(
                        checked = state.randomColumns,
                        label = {
                            Text(
                                text = Res.string.random,
                            )
                        },
                        onCheckedChange = { vm.trySend(FlashcardMenuContract.Inputs.SetRandomColumns(it)) },
                    )

                    // Uses the same headline size as the column heading above, marking where the
                    // mode settings begin.
                    Text(
                        text = Res.string.choose_mode,
                        fontSize = MaterialTheme.typography.headlineSmall.fontSize,
                    )
                    // Each radio button is checked by comparing it with state.flashcardMode, so a
                    // button shows as selected only when the state holds its mode. Selecting one
                    // sends a fixed mode value and ignores the argument of the callback.
                    RadioButton(
                        isChecked = state.flashcardMode == FlashcardMode.SELF_EVALUATION,
                        text = {
                            Text(
                                text = Res.string.self_evaluation,
                            )
                        },
                        onCheckedChange = {
                            vm.trySend(FlashcardMenuContract.Inputs.SetStudyMode(FlashcardMode.SELF_EVALUATION))
                        },
                    )
                    RadioButton(
                        isChecked = state.flashcardMode == FlashcardMode.MULTIPLE_CHOICE,
                        text = {
                            Text(
                                text = Res.string.multiple_choice,
                            )
                        },
                        onCheckedChange = {
                            vm.trySend(FlashcardMenuContract.Inputs.SetStudyMode(FlashcardMode.MULTIPLE_CHOICE))
                        },
                    )
                    // The smart session flag is sent on its own, as the column flags are, and does
                    // not depend on which study mode is chosen.
                    Switch(
                        checked = state.smartMode,
                        label = {
                            Text(
                                text = Res.string.smart_session,
                            )
                        },
                        onCheckedChange = { vm.trySend(FlashcardMenuContract.Inputs.SetSmartMode(it)) },
                    )
                    // The suffix shows how many cards are loaded, and the field is marked as an
                    // error when the requested amount is larger. For example, 30 requested with 20
                    // loaded shows an error, while 20 with 20 does not.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Only the digits are sent, as a number (0 when there are none), and the
                        // field always shows state.cardAmount.
                        CustomTextField(
                            value = state.cardAmount.toString(),
                            onValueChange = { vm.trySend(FlashcardMenuContract.Inputs.SetCardAmount(it.filter(Char::isDigit).toIntOrNull() ?: 0)) },
                            label = {
                                Text(
                                    Res.string.choose_amount_of_cards,
                                )
                            },
                            suffix = {
                                Text(
                                    state.loadedCards.toString(),
                                )
                            },
                            isError = state.cardAmount > state.loadedCards,
                            keyboardOptions =
                                KeyboardOptions(keyboardType = KeyboardType.Number),
                        )
                    }
                }

                // Puts a fixed 20 dp between the settings card and the action buttons.
                Spacer(modifier = Modifier.height(20.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Sends the same FetchCards input the view model got when it was created.
                    // Surface-coloured container and content colours make this button look
                    // different from the start button.
                    Button(
                        onClick = { vm.trySend(FlashcardMenuContract.Inputs.FetchCards) },
                        colors =
                            ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.surface,
                                contentColor =
                                    contentColorFor(
                                        MaterialTheme.colorScheme.surface,
                                    ),
                            ),
                        content = {
                            Text(
                                text = Res.string.create_flashcards,
                            )
                        },
                    )
                    // Enabled only when at least one card is loaded, so with zero loaded cards
                    // StartSession cannot be sent from here. The label adds the loaded count in
                    // parentheses, for example (12) after the text when 12 cards are loaded.
                    Button(
                        onClick = { vm.trySend(FlashcardMenuContract.Inputs.StartSession) },
                        enabled = state.loadedCards > 0,
                        content = {
                            Text(
                                text = "${Res.string.start_session} (${state.loadedCards})",
                            )
                        },
                    )
                }
                // Adds 16 dp to the Scaffold's bottom padding, so even when that padding is zero
                // the buttons keep a 16 dp margin at the end of the scroll.
                Spacer(
                    modifier =
                        Modifier
                            .height(
                                paddingValues
                                    .calculateBottomPadding()
                                    .plus(16.dp),
                            ),
                )
            }
        },
    )
}

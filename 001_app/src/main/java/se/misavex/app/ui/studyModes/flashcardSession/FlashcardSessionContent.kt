/*
 * Renders a flashcard session screen in Jetpack Compose: it creates a session view model, collects
 * its state, and shows the current card, a bookmark star, a position counter and answer controls.
 * Buttons never change state themselves; each sends an Inputs value to the view model, and the
 * next state it emits redraws the screen. Which sides of a card appear depends on state.showAnswer
 * and state.questionColumns. The bottom controls depend on state.flashcardMode: self-evaluation
 * buttons or a list of answer choices. Inputs.Initialize is sent once, right after the view model
 * is built and before its states are collected.
 */
package se.misavex.app.ui.studyModes.flashcardSession

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import se.misavex.app.components.modifiers.card
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.studyModes.flashcardSession.FlashcardSessionContract
import se.misavex.feature.studyModes.flashcardSession.FlashcardSessionContract.Inputs
import se.misavex.feature.studyModes.flashcardSession.FlashcardSessionViewModel
import se.misavex.model.Card
import se.misavex.model.CardProperty
import se.misavex.value.FlashcardMode

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlashcardSessionContent(
    router: RouterViewModel
) {
    // This scope is the key of the remember below, so the view model is built, and Initialize
    // sent, once per scope and not on every recomposition.
    val scope = rememberCoroutineScope()
    val viewModel = remember(scope) {
        // The view model gets this composition's scope and an event handler built from the router,
        // which is what the back button's GoBack input reaches.
        FlashcardSessionViewModel(scope, FlashcardSessionEventHandler(router))
            .apply { trySend(Inputs.Initialize) }
    }
    // Collecting the state stream as Compose state makes every new state recompose each reader of
    // `state`, including the local QuestionText below.
    val state: FlashcardSessionContract.State by viewModel.observeStates().collectAsState()

    // Declared locally so it can read `state` directly: text is titleLarge while the question is
    // asked and drops to titleMedium once the answer is shown, when all sides of the card appear
    // together.
    @Composable
    fun QuestionText(text: String) {
        val size =
            if (state.showAnswer)
                MaterialTheme.typography.titleMedium.fontSize
            else
                MaterialTheme.typography.titleLarge.fontSize

        // Visible overflow with soft wrap lets long text wrap onto more lines instead of being cut
        // off.
        Text(
            text = text,
            fontSize = size,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            softWrap = true
        )
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar (
                title = { TitleContent(state) },
                navigationIcon = { NavigationIconContent(viewModel) },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.Transparent
                )
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopCenter
        ) {

            // When questionIndex is at or past cards.size, for example after the last card or with
            // an empty list, no card is drawn; indexing without this check would throw
            // IndexOutOfBoundsException.
            if (state.questionIndex < state.cards.size) {
                val card = state.cards[state.questionIndex]
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier.card(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // A side is shown if the answer is revealed or the side is one of the
                        // question columns. With questionColumns = {WORD}, only the word row shows
                        // at first; after ShowAnswer the transliteration and translation appear
                        // too.
                        if (state.showAnswer || state.questionColumns.contains(
                                CardProperty.WORD
                            )
                        ) {
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.spacedBy(
                                    space = 4.dp,
                                    alignment = Alignment.CenterHorizontally
                                ),
                                verticalAlignment = Alignment.Top
                            ) {
                                // The article, when non-null, sits before the word in the same
                                // row, 4dp apart.
                                card.article?.let {
                                    QuestionText(
                                        it
                                    )
                                }
                                QuestionText(
                                    card.word
                                )
                            }
                        }
                        if (state.showAnswer || state.questionColumns.contains(
                                CardProperty.TRANSLITERATION
                            )
                        ) {
                            // A missing transliteration still renders as an empty Text, so it
                            // keeps its slot in the 16dp spacing.
                            QuestionText(
                                card.transliteration ?: ""
                            )
                        }
                        if (state.showAnswer || state.questionColumns.contains(
                                CardProperty.TRANSLATION
                            )
                        ) {
                            QuestionText(
                                card.translation
                            )
                        }
                    }
                    // 80% of the width, aligned top-end and lifted 16dp, places the star near the
                    // card's top right corner, overlapping its edge.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .offset(y = -(16).dp),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        // The star bookmarks the card; a second tap removes the bookmark.
                        IconButton(
                            onClick = {
                                viewModel.trySend(Inputs.ToggleBookmark(card))
                            }
                        ) {
                            // Membership in bookmarkedCards, checked with Card equality, picks
                            // both the accessibility label and the tint, so they always agree.
                            Icon(
                                imageVector = Icons.Filled.Star,
                                contentDescription = if (card in state.bookmarkedCards) "Remove bookmark"
                                else "Bookmark",
                                tint = if (card in state.bookmarkedCards) MaterialTheme.colorScheme.primary
                                else Color.Unspecified
                            )
                        }
                    }
                }
            }
            // Both this column and the card are children of the same Box, so these controls are
            // drawn over the same area, stacked from the bottom of 80% of the space.
            Column(
                modifier = Modifier.fillMaxSize(0.8f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Modes other than these two show no controls.
                when (state.flashcardMode) {
                    FlashcardMode.SELF_EVALUATION -> {
                        // As below, past the last card there is nothing to grade.
                        val question = state.cards.getOrNull(state.questionIndex) ?: return@Column
                        // Both outcomes send Answer and then NextQuestion, in that order; a
                        // correct grade passes the current card's id.
                        SelfEval(
                            showAnswer = state.showAnswer,
                            check = { viewModel.trySend(Inputs.ShowAnswer) },
                            correct = { viewModel.trySend(Inputs.Answer(question.id)); viewModel.trySend(Inputs.NextQuestion) },
                            incorrect = { viewModel.trySend(Inputs.Answer("")); viewModel.trySend(Inputs.NextQuestion) }
                        )
                    }

                    FlashcardMode.MULTIPLE_CHOICE -> {
                        // Answers show the side the question hides: translations when the word is
                        // asked, otherwise words. Past the last card there is nothing to show.
                        MultipleChoice(
                            answers = state.answers,
                            column =
                                if (state.questionColumns.contains(CardProperty.WORD))
                                    CardProperty.TRANSLATION
                                else
                                    CardProperty.WORD,
                            question = state.cards.getOrNull(state.questionIndex) ?: return@Column,
                            showAnswer = state.showAnswer,
                            next = { viewModel.trySend(Inputs.NextQuestion) },
                            answer = { answer -> viewModel.trySend(Inputs.Answer(answer)) }
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}

@Composable
private fun SelfEval(
    showAnswer: Boolean,
    check: () -> Unit,
    correct: () -> Unit,
    incorrect: () -> Unit
) {
    // Before the answer is revealed there is one Check button; afterwards it is replaced by
    // Incorrect and Correct side by side.
    when (showAnswer) {
        false -> Button(
            onClick = check
        ) {
            Text(text = "Check")
        }

        true -> Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            Button(
                onClick = incorrect,
                colors = ButtonDefaults.buttonColors(
                    MaterialTheme.colorScheme.error
                )
            ) {
                Text(text = "Incorrect")
            }
            Button(
                onClick = correct
            ) {
                Text(text = "Correct")
            }
        }
    }
}

@Composable
private fun MultipleChoice(
    answers: List<Card>,
    column: CardProperty,
    question: Card,
    showAnswer: Boolean,
    next: () -> Unit,
    answer: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Every choice stays clickable, even after the answer is shown, and passes its own id to
        // answer. After reveal only the choice whose id matches the question's is filled with the
        // primary color: with choices a, b, c and question b, only b is highlighted.
        for (c in answers) {
            val color =
                if (showAnswer && c.id == question.id)
                    MaterialTheme.colorScheme.primary
                else
                    Color.Transparent
            Box(
                modifier = Modifier
                    .card(color)
                    .clickable {
                        answer(c.id)
                    },
                contentAlignment = Alignment.Center
            ) {
                when (column) {
                    CardProperty.WORD -> {
                        // A null article becomes an empty string, so the text then starts with a
                        // space, e.g. " word".
                        Text(text = (if (c.article == null) "" else c.article) + " " + c.word)
                    }

                    CardProperty.TRANSLITERATION -> {
                        Text(text = c.transliteration ?: "")
                    }

                    CardProperty.TRANSLATION -> {
                        Text(text = c.translation)
                    }

                    else -> {}
                }
            }
        }
        // Next stays disabled while showAnswer is false and only sends NextQuestion when enabled.
        Button(
            enabled = showAnswer,
            onClick = next
        ) {
            Text(text = "Next")
        }
    }
}

/** The position in the session, e.g. "3 / 10". */
@Composable
private fun TitleContent(state: FlashcardSessionContract.State) {
    // minOf clamps the position to the card count: with 10 cards and questionIndex 10 the title
    // reads "10 / 10" rather than "11 / 10"; with no cards it reads "0 / 0".
    Text("${minOf(state.questionIndex + 1, state.cards.size)} / ${state.cards.size}")
}

@Composable
private fun NavigationIconContent(viewModel: FlashcardSessionViewModel) {
    // Going back is only an input to the view model; the screen itself never calls the router.
    IconButton(onClick = { viewModel.trySend(Inputs.GoBack) }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

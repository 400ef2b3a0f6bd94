/*
 * Shows a vertically scrolling page of two cards, both built from the recap view model's state.
 * The first card gives the correct, wrong and total answer counts; the second gives one count per
 * level, 1 to 5. The view model is created inside the composition with a remembered coroutine
 * scope, and the page only reads its state flow and renders rows; it sends no inputs.
 */
package se.misavex.app.ui.studyRecap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import se.misavex.app.components.modifiers.card
import se.misavex.appResources.Res
import se.misavex.feature.studyRecap.StudyRecapViewModel

/**
 * The recap tab: the answers of the last session and how many of its cards stand at each level.
 */
@Composable
fun StudyRecapContent() {
    val scope = rememberCoroutineScope()
    // Keyed on the scope, so recompositions keep the same view model and event handler; a new pair
    // is built only if a different scope comes in.
    val vm = remember(scope) { StudyRecapViewModel(scope, StudyRecapEventHandler()) }
    // collectAsState recomposes the page on each new state, and the delegate makes every state.x
    // below read the latest one.
    val state by vm.observeStates().collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.card().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(Res.string.recap, fontSize = MaterialTheme.typography.headlineSmall.fontSize)
            RecapRow(Res.string.correct, state.correctAnswers)
            RecapRow(Res.string.wrong, state.incorrectAnswers)
            // The total is used twice: it fills the attempt string's format placeholder in the
            // label and is shown again as the row's count, so a total of 12 appears both in the
            // label and as 12 on the right.
            RecapRow(Res.string.attempt.format(state.totalAnswers), state.totalAnswers)
        }
        Column(
            modifier = Modifier.card().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The list order sets the labels: index i is 0-based and is shown as i + 1, so level3
            // at index 2 is labelled with the level string followed by " 3".
            listOf(state.level1, state.level2, state.level3, state.level4, state.level5).forEachIndexed { i, count ->
                RecapRow("${Res.string.level} ${i + 1}", count)
            }
        }
    }
}

@Composable
private fun RecapRow(label: String, count: Int) {
    // SpaceBetween puts the label at the left edge and the count at the right edge of the
    // full-width row.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label)
        Text(count.toString())
    }
}

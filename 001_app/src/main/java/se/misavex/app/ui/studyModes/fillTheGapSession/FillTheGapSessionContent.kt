/*
 * Shows one fill-the-gap quiz session: it creates a view model bound to this composition's
 * coroutine scope, observes its state, and draws the current question, its answer choices and a
 * Next button from that state. Back, answer and next taps are sent to the view model as inputs,
 * and nothing here changes state directly. In this file the router is used only to build the event
 * handler given to the view model.
 */
package se.misavex.app.ui.studyModes.fillTheGapSession

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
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
import se.misavex.feature.studyModes.fillTheGapSession.FillTheGapSessionContract
import se.misavex.feature.studyModes.fillTheGapSession.FillTheGapSessionViewModel

@Composable
fun FillTheGapSessionContent(router: RouterViewModel) {
  val scope = rememberCoroutineScope()
  // Keyed on the scope, so the view model survives recompositions and is rebuilt only if the scope
  // changes; work it launches in that scope is cancelled when this screen leaves composition.
  val vm = remember(scope) { FillTheGapSessionViewModel(scope, FillTheGapSessionEventHandler(router)) }
  // Each state the view model emits triggers a recomposition that redraws the counter, question,
  // answers and button.
  val state by vm.observeStates().collectAsState()

  Scaffold(
    topBar = {
      CenterAlignedTopAppBar(
        title = {
          Text(text = "${state.questionIndex + 1} / ${state.questions.size}")
        },
        navigationIcon = {
          IconButton(onClick = { vm.trySend(FillTheGapSessionContract.Inputs.GoBack) }) {
            // A null content description gives the back icon no spoken label for accessibility
            // services.
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
          }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
          containerColor = Color.Transparent,
        )
      )
    },
    content = { paddingValues ->
      Box(
        modifier = Modifier
          .fillMaxSize()
          .padding(paddingValues),
        contentAlignment = Alignment.TopCenter
      ) {
        state.run {
          // This bounds check keeps the indexing below from throwing; with an empty question list,
          // 0 < 0 is false and no question card is drawn.
          if (this.questionIndex < this.questions.size) {
            val question = this.questions[this.questionIndex]
            Column(
              modifier = Modifier.card(),
              horizontalAlignment = Alignment.CenterHorizontally,
              verticalArrangement = Arrangement.Top
            )
            {

              Text(
                text = question.question,
                fontStyle = MaterialTheme.typography.titleMedium.fontStyle,
                overflow = TextOverflow.Visible,
                softWrap = true,
                textAlign = TextAlign.Center
              )

            }
          }
        }

        // Box stacks its children, so this column overlays the question card; it fills 80% of the
        // box and pushes its contents to the bottom.
        Column(
          modifier = Modifier
            .fillMaxSize(0.8f),
          horizontalAlignment = Alignment.CenterHorizontally,
          verticalArrangement = Arrangement.Bottom
        ) {

          Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // getOrNull guards the answers the same way: an index outside the list yields null and
            // no answer boxes are drawn.
            state.questions.getOrNull(state.questionIndex)?.answers?.forEach { answer ->
              Box(
                modifier = Modifier
                  .card(backgroundColor = if (state.showAnswer && answer.correct) {
                    // Only correct answers are highlighted, and only once showAnswer is true, so a
                    // wrong choice keeps a transparent background.
                    MaterialTheme.colorScheme.primary
                  } else {
                    Color.Transparent
                  })
                  .clickable(onClick = { vm.trySend(FillTheGapSessionContract.Inputs.Answer(answer)) })
                , contentAlignment = Alignment.Center
              ) {
                // Each box is clickable and sends an Answer input carrying this choice to the view
                // model.
                Text(text = answer.answer)
              }
            }

            // Only enabled once the answer has been revealed
            Button(onClick = { vm.trySend(FillTheGapSessionContract.Inputs.NextQuestion) }, enabled = state.showAnswer) {
              Text(text = "Next")
            }
          }
        }
      }
    }
  )
}

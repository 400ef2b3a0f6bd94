/*
 * Renders the editable body of a deck detail screen inside a scrolling, centred column, reading
 * everything from the shared contract state and sending each user action to the view model as a
 * contract input via trySend. Title and description edits are held in local text buffers. A Save
 * button appears only while a buffer differs from the state. The public flag has no local copy and
 * is read from state alone. The tag section always renders, with editing enabled by the same
 * ownership flag.
 */
package se.misavex.app.ui.deckDetail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.app.components.sections.TagSection
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.appResources.Res
import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

@Composable
fun ColumnScope.DeckDetailContentBody(scrollState: ScrollState, state: State<DeckDetailContract.State>, vm: DeckDetailViewModel) {
  // The scroll position comes from the caller's ScrollState, so whoever passes it controls and can
  // observe scrolling.
  Column(
    Modifier
      .fillMaxWidth()
      .padding(horizontal = 64.dp, vertical = 16.dp)
      .verticalScroll(scrollState),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Editing controls exist only for decks the user owns; TagSection's editable follows the same
    // flag.
    if (state.value.userOwned) {
      // The buffer is seeded from the state once when it enters composition. If state.value.title
      // changes later, the field keeps the user's text rather than being overwritten.
      var titleInput by remember { mutableStateOf(state.value.title) }
      // A null description is held as an empty buffer, so null and "" compare equal below.
      var descriptionInput by remember { mutableStateOf(state.value.description ?: "") }

      Row(
      modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
      ) {
        // Whether the title is flagged invalid is decided by the view model through invalidTitle,
        // not by checking the text here.
        CustomTextField(
          value = titleInput,
          onValueChange = { titleInput = it },
          modifier = Modifier.weight(1f),
          label = { Text(Res.string.title) },
          isError = state.value.invalidTitle,
        )
        // Example: the state title is "A" and the user types "AB", so Save appears and sends
        // UpdateTitle("AB"). Once the state title becomes "AB", the button disappears.
        if (state.value.title != titleInput) {
          Button(onClick = { vm.trySend(DeckDetailContract.Inputs.UpdateTitle(titleInput)) }) {
            Text(Res.string.save)
          }
        }
      }

      CustomTextField(
        value = descriptionInput,
        onValueChange = { descriptionInput = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(Res.string.description) },
      )
      // With a null description and an untouched empty buffer, both sides are "", so no Save
      // button shows.
      if ((state.value.description ?: "") != descriptionInput) {
        Button(onClick = { vm.trySend(DeckDetailContract.Inputs.UpdateDescription(descriptionInput)) }) {
          Text(Res.string.save)
        }
      }

      Row(
        Modifier.fillMaxWidth().padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
      ){
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
          Text(Res.string.public)
          // The switch shows state.value.public, not a local copy, so every toggle is sent as
          // SetPublic and it only moves once the state updates; Save sends the shown flag again.
          Switch(checked = state.value.public, onCheckedChange = { vm.trySend(DeckDetailContract.Inputs.SetPublic(it)) })
        }
        Button(onClick = { vm.trySend(DeckDetailContract.Inputs.SetPublic(state.value.public)) }) {
          Text(Res.string.save)
        }
      }

      HorizontalDivider()
    }

    // Tags show for every user, but adding and removing are only enabled when the deck is owned.
    TagSection(
      tags = state.value.tags,
      editable = state.value.userOwned,
      invalidTag = state.value.invalidTag,
      addTag = { vm.trySend(DeckDetailContract.Inputs.AddTag(it)) },
      removeTag = { vm.trySend(DeckDetailContract.Inputs.RemoveTag(it)) },
    )
  }
}

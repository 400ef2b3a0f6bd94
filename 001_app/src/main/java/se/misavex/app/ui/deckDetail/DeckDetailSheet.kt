package se.misavex.app.ui.deckDetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import se.misavex.app.components.sections.TagSection
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.components.widgets.Switch
import se.misavex.appResources.Res
import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel

// The bottom sheet's parts. Each edits the deck only when it is the user's own; a language deck is
// no deck of its own, so there they only show.

/** The deck's tags; a new tag is sent as AddTag, and the view model tells a blank or repeated one. */
@Composable
internal fun TagsInput(tags: List<String>, invalidTag: Boolean, vm: DeckDetailViewModel) {
    val owned = userOwned(vm)
    TagSection(
        tags = tags,
        removeTag = { vm.trySend(DeckDetailContract.Inputs.RemoveTag(it)) },
        editable = owned,
        addTag = { vm.trySend(DeckDetailContract.Inputs.AddTag(it)) },
        invalidTag = invalidTag,
    )
}

/** The switch moves at once and the flag is saved behind it. */
@Composable
internal fun PublicSheetSwitch(isPublic: Boolean, vm: DeckDetailViewModel) {
    val owned = userOwned(vm)
    Switch(
        checked = isPublic,
        label = { Text(Res.string.public) },
        enabled = owned,
        onCheckedChange = { vm.trySend(DeckDetailContract.Inputs.SetPublic(it)) },
    )
}

/** Typing changes the description here; the check mark saves it. */
@Composable
internal fun DescriptionInput(vm: DeckDetailViewModel, description: String?) {
    val owned = userOwned(vm)
    CustomTextField(
        value = description ?: "",
        onValueChange = { vm.trySend(DeckDetailContract.Inputs.SetDescription(it)) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(Res.string.description) },
        readOnly = !owned,
        trailingIcon = {
            if (owned) {
                IconButton(onClick = { vm.trySend(DeckDetailContract.Inputs.UpdateDescription(description ?: "")) }) {
                    Icon(Icons.Default.Check, contentDescription = Res.string.save)
                }
            }
        },
    )
}

@Composable
private fun userOwned(vm: DeckDetailViewModel): Boolean = vm.observeStates().collectAsState().value.userOwned

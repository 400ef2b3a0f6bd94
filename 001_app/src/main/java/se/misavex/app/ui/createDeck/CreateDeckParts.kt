/*
 * Each handler factory returns a lambda that sends exactly one CreateDeckContract input to the
 * given view model. The labels are plain composables that read strings from Res.
 */
package se.misavex.app.ui.createDeck

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import se.misavex.appResources.Res
import se.misavex.feature.createDeck.CreateDeckContract
import se.misavex.feature.createDeck.CreateDeckViewModel

// The pieces CreateDeckContent is built from: the top bar, the title field and its two buttons,
// cancel (back) and create.

@Composable
internal fun TopBarTitle() = Text(Res.string.create_deck)

/**
 * The back arrow sends GoBack, the same input the cancel button sends.
 */
@Composable
internal fun CreateDeckNavigationIcon(vm: CreateDeckViewModel) =
    IconButton(onClick = { vm.trySend(CreateDeckContract.Inputs.GoBack) }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = Res.string.back)
    }

/**
 * Every change sends the full title text as SetTitle; the shown title comes back from the view
 * model.
 */
internal fun onTitleChange(vm: CreateDeckViewModel): (String) -> Unit =
    { vm.trySend(CreateDeckContract.Inputs.SetTitle(it)) }

@Composable
internal fun TitleFieldLabel() = Text(Res.string.title)

internal fun onCancelClick(vm: CreateDeckViewModel): () -> Unit =
    { vm.trySend(CreateDeckContract.Inputs.GoBack) }

@Composable
internal fun CancelButtonLabel() = Text(Res.string.cancel)

/**
 * Each call returns a new lambda, so callers calling it during composition get a fresh instance
 * each time.
 */
internal fun onCreateClick(vm: CreateDeckViewModel): () -> Unit =
    { vm.trySend(CreateDeckContract.Inputs.CreateDeck) }

/**
 * The create button reuses the create_deck string that also titles the top bar.
 */
@Composable
internal fun CreateButtonLabel() = Text(Res.string.create_deck)

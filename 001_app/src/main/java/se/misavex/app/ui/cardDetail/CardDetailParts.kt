/*
 * Holds the building blocks of the card detail screen: label lambdas, click handlers, the top bar
 * menu, the language picker, the delete dialog buttons and the statistics view. Handlers turn UI
 * events into CardDetailContract.Inputs sent through vm.trySend. The menu, dialog and statistics
 * visibility live in MutableState flags owned by the caller and passed in. The view model's state
 * decides what appears: userOwned gates the editing actions, and statsLoading picks the statistics
 * view.
 */
package se.misavex.app.ui.cardDetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.util.prettify
import se.misavex.appResources.Res
import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailContract.Inputs
import se.misavex.feature.cardDetail.CardDetailViewModel
import se.misavex.util.ScreenState
import se.misavex.value.Language

/**
 * The labels are top-level vals, so the same lambda instance is passed on every recomposition.
 */
internal val title: @Composable () -> Unit = { Text(Res.string.card.format(1)) }

@Composable
internal fun topBarNavigationIcon(vm: CardDetailViewModel) {
    // The back arrow sends the same NavigateBack input as backButtonClicked.
    IconButton(onClick = { vm.trySend(Inputs.NavigateBack) }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = Res.string.back)
    }
}

/**
 * The top bar's menu: autocomplete and delete for the user's own card, and the statistics, which
 * are loaded when first shown.
 */
@Composable
internal fun RowScope.topBarActions(
    state: CardDetailContract.State,
    expanded: MutableState<Boolean>,
    vm: CardDetailViewModel,
    showStats: MutableState<Boolean>,
    deleteDialog: MutableState<Boolean>,
) {
    // The spinner appears beside the menu button only while autocomplete runs. The menu stays
    // usable meanwhile.
    if (state.autoCompleteLoading) CircularProgressIndicator(Modifier.size(24.dp))
    IconButton(onClick = { expanded.value = true }) {
        Icon(Icons.Default.MoreVert, contentDescription = Res.string.menu)
    }
    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        // Autocomplete and delete are offered only to the card's owner, while statistics is always
        // listed. Every item closes the menu first.
        if (state.userOwned) DropdownMenuItem(text = { Text(Res.string.autocomplete) }, onClick = {
            expanded.value = false
            vm.trySend(Inputs.AutoComplete)
        })
        // Each click opens the statistics view and sends LoadStats again, so statsContent shows
        // whatever statsLoading the view model then reports.
        DropdownMenuItem(text = { Text(Res.string.statistics) }, onClick = {
            expanded.value = false
            showStats.value = true
            vm.trySend(Inputs.LoadStats)
        })
        // This item only opens the confirmation dialog; DeleteCard is sent from
        // deleteDialogConfirm.
        if (state.userOwned) DropdownMenuItem(text = { Text(Res.string.delete_card) }, onClick = {
            expanded.value = false
            deleteDialog.value = true
        })
    }
}

/**
 * Each setter forwards the raw text, untrimmed, as one input per keystroke.
 */
internal fun wordChanged(vm: CardDetailViewModel, value: String) = vm.trySend(Inputs.SetWord(value))
internal fun transliterationChanged(vm: CardDetailViewModel, value: String) = vm.trySend(Inputs.SetTransliteration(value))
internal fun translationChanged(vm: CardDetailViewModel, value: String) = vm.trySend(Inputs.SetTranslation(value))
internal fun ipaChanged(vm: CardDetailViewModel, value: String) = vm.trySend(Inputs.SetIpa(value))
internal fun typeChanged(vm: CardDetailViewModel, value: String) = vm.trySend(Inputs.SetType(value))
internal fun genderChanged(vm: CardDetailViewModel, value: String) = vm.trySend(Inputs.SetGender(value))
internal fun articleChanged(vm: CardDetailViewModel, value: String) = vm.trySend(Inputs.SetArticle(value))
internal fun pluralChanged(vm: CardDetailViewModel, value: String) = vm.trySend(Inputs.SetPlural(value))
internal fun conjugationChanged(vm: CardDetailViewModel, value: String) = vm.trySend(Inputs.SetConjugation(value))
internal fun declensionChanged(vm: CardDetailViewModel, value: String) = vm.trySend(Inputs.SetDeclension(value))
internal fun notesChanged(vm: CardDetailViewModel, value: String) = vm.trySend(Inputs.SetNotes(value))

internal val word: @Composable () -> Unit = { Text(Res.string.word) }
internal val transliteration: @Composable () -> Unit = { Text(Res.string.transliteration) }
internal val translation: @Composable () -> Unit = { Text(Res.string.translation) }
internal val ipa: @Composable () -> Unit = { Text(Res.string.ipa) }
internal val type: @Composable () -> Unit = { Text(Res.string.type) }
internal val gender: @Composable () -> Unit = { Text(Res.string.gender) }
internal val article: @Composable () -> Unit = { Text(Res.string.article) }
internal val plural: @Composable () -> Unit = { Text(Res.string.plural) }
internal val conjugation: @Composable () -> Unit = { Text(Res.string.conjugation) }
internal val declension: @Composable () -> Unit = { Text(Res.string.declension) }
internal val notes: @Composable () -> Unit = { Text(Res.string.notes) }

/**
 * The state is toggled rather than set, so the Boolean a menu box reports is not used here.
 */
internal fun languageExpandedChanged(expanded: MutableState<Boolean>) {
    expanded.value = !expanded.value
}

/**
 * The card's language; only the owner can open the menu and pick another.
 */
@Composable
internal fun ExposedDropdownMenuBoxScope.languageMenuContent(
    state: CardDetailContract.State,
    expanded: MutableState<Boolean>,
    vm: CardDetailViewModel,
) {
    // The anchor is read-only with a no-op onValueChange, so its text changes only through
    // SetLanguage. With no card loaded it shows an empty string.
    CustomTextField(
        value = state.card?.language?.name?.prettify() ?: "",
        onValueChange = {},
        modifier = Modifier.menuAnchor(),
        label = { Text(Res.string.language) },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
        readOnly = true,
    )
    // expanded can become true for a non-owner, but the menu still stays closed because userOwned
    // is false.
    ExposedDropdownMenu(expanded = expanded.value && state.userOwned, onDismissRequest = { expanded.value = false }) {
        // Every Language entry is listed with its prettified name, including the card's current
        // language.
        Language.entries.forEach { language ->
            DropdownMenuItem(text = { Text(language.name.prettify()) }, onClick = {
                expanded.value = false
                vm.trySend(Inputs.SetLanguage(language))
            })
        }
    }
}

internal fun backButtonClicked(vm: CardDetailViewModel) = vm.trySend(Inputs.NavigateBack)

internal val backButton: @Composable RowScope.() -> Unit = { Text(Res.string.back) }

internal fun saveButtonClicked(vm: CardDetailViewModel) = vm.trySend(Inputs.SaveCard)

internal val saveButton: @Composable RowScope.() -> Unit = { Text(Res.string.save) }

internal fun dismissDeleteDialog(deleteDialog: MutableState<Boolean>) {
    deleteDialog.value = false
}

@Composable
internal fun deleteDialogConfirm(vm: CardDetailViewModel, deleteDialog: MutableState<Boolean>) {
    // Confirming closes the dialog and then sends DeleteCard, in that order.
    TextButton(onClick = {
        deleteDialog.value = false
        vm.trySend(Inputs.DeleteCard)
    }) {
        // The error color marks the button as destructive.
        Text(Res.string.delete, color = MaterialTheme.colorScheme.error)
    }
}

@Composable
internal fun deleteDialogDismiss(deleteDialog: MutableState<Boolean>) {
    TextButton(onClick = { deleteDialog.value = false }) {
        Text(Res.string.cancel)
    }
}

internal val deleteDialogTitle: @Composable () -> Unit = { Text(Res.string.delete_card) }

/**
 * The two strings are joined with one space.
 */
internal val deleteDialogMessage: @Composable () -> Unit = {
    Text(Res.string.delete_card_prompt + " " + Res.string.action_cannot_be_undone)
}

internal fun dismissStats(showStats: MutableState<Boolean>) {
    showStats.value = false
}

/**
 * The card's level, number of attempts and last attempt, once loaded.
 */
@Composable
internal fun ColumnScope.statsContent(state: CardDetailContract.State) {
    Text(Res.string.statistics, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
    // Error is matched by type and Loading and Success as single objects, so an error's contents
    // are not shown, only a generic message.
    when (state.statsLoading) {
        ScreenState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
        is ScreenState.Error -> Text(Res.string.something_went_wrong, modifier = Modifier.padding(16.dp))
        ScreenState.Success -> {
            StatRow(Res.string.level, state.level.toString())
            // The count both formats the label and is the value shown; for example, 3 attempts
            // shows "3".
            StatRow(Res.string.attempt.format(state.attemptCount), state.attemptCount.toString())
            // Every 'T' in the text of the last attempt is replaced by a space. A null last
            // attempt shows the "never" string instead.
            StatRow(Res.string.last_attempt, state.lastAttempt?.toString()?.replace('T', ' ') ?: Res.string.never)
        }
    }
}

@Composable
private fun StatRow(label: String, value: String) {
    // The label takes all spare width, so each value lines up at the row's end.
    Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp)) {
        Text(label, modifier = Modifier.weight(1f))
        Text(value)
    }
}

/*
 * Shows one card's details as an editable form. It builds a CardDetailViewModel on the
 * composition's coroutine scope and sends it Initialize once. It then draws the view model's
 * observed state inside a Scaffold with a top bar, a scrolling column of fields, back and save
 * buttons, a delete dialog and a stats bottom sheet. Field edits, button presses and dialog
 * actions go to helper functions that receive the view model and, where needed, the local toggle
 * states. Error notifications from the event handler become snackbars on a SnackbarHostState that
 * the Scaffold also hosts.
 */
package se.misavex.app.ui.cardDetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import se.misavex.app.components.modifiers.card
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.app.util.Snackbar
import se.misavex.appResources.Res
import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

@Composable
fun CardDetailContent(
    router: RouterViewModel,
    id: String,
) {
    // rememberCoroutineScope returns the same scope on every recomposition and cancels it when
    // this composable leaves the composition, so work launched by the view model or by the
    // snackbar helper ends with the screen.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // The view model is keyed only on the scope, so it is built once for this composition rather
    // than on each recomposition. A later change to the id parameter alone does not build a new
    // view model.
    val viewModel = remember(scope) {
        CardDetailViewModel(
            scope,
            id,
            CardDetailEventHandler(
                router,
                onNotification = { notification ->
                    when (notification) {
                        // The update and delete failures each call Snackbar.show with the same
                        // generic string resource, both passing override = true.
                        CardDetailContract.Notifications.ErrorUpdatingCard -> {
                            Snackbar.show(
                                snackbarHostState,
                                scope,
                                Res.string.something_went_wrong,
                                override = true
                            )
                        }

                        CardDetailContract.Notifications.ErrorDeletingCard -> {
                            Snackbar.show(
                                snackbarHostState,
                                scope,
                                Res.string.something_went_wrong,
                                override = true
                            )
                        }
                    }
                }
            )
        ).apply {
            // Sending Initialize inside apply, within the remember block, runs it only when the
            // view model is constructed, so recompositions do not send it again.
            trySend(CardDetailContract.Inputs.Initialize)
        }
    }
    // Each state the view model emits is collected here and recomposes the screen, so every field
    // below reflects the latest state.
    val state by viewModel.observeStates().collectAsState()
    val scrollState = rememberScrollState()
    // These flags use plain remember, not rememberSaveable, so an open menu, dialog, dropdown or
    // sheet is closed again if the activity is recreated. The top bar actions receive showStats
    // and deleteDialog and can set them, which opens the sheet or dialog further down.
    val topBarActionsExpanded = remember { mutableStateOf(false) }
    val deleteDialog = remember { mutableStateOf(false) }
    val languageDropdownExpanded = remember { mutableStateOf(false) }
    val showStats = remember { mutableStateOf(false) }

    // The Scaffold's padding is not applied to the column. It is turned into spacers inside the
    // scrolling content, so the form can scroll behind the transparent top bar while still
    // starting below it.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = title,
                navigationIcon = { topBarNavigationIcon(viewModel) },
                actions = {
                    topBarActions(
                        state,
                        topBarActionsExpanded,
                        viewModel,
                        showStats,
                        deleteDialog
                    )
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.Transparent,
                ),
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // Height equals the Scaffold's top padding, which pushes the first field below the top
            // bar when the column is scrolled to the top.
            Spacer(
                modifier = Modifier
                    .height(paddingValues.calculateTopPadding())
            )
            Column(
                modifier = Modifier
                    .card(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The card is null until the view model supplies one, so each field falls back to
                // an empty string instead of failing.
                val card = state.card
                // Every text field follows the same pattern: it is read-only when state.userOwned
                // is false, and any change is sent to the view model through a per-field helper.
                CustomTextField(
                    value = card?.word ?: "",
                    onValueChange = { wordChanged(viewModel, it) },
                    readOnly = !state.userOwned,
                    label = word,
                )
                CustomTextField(
                    value = card?.transliteration ?: "",
                    onValueChange = { transliterationChanged(viewModel, it) },
                    readOnly = !state.userOwned,
                    label = transliteration,
                )
                CustomTextField(
                    value = card?.translation ?: "",
                    onValueChange = { translationChanged(viewModel, it) },
                    readOnly = !state.userOwned,
                    label = translation,
                )
                // The new expanded value that onExpandedChange supplies is ignored.
                // languageExpandedChanged receives the flag itself and decides the next value, and
                // the menu content gets the same flag so it can close the menu.
                ExposedDropdownMenuBox(
                    expanded = languageDropdownExpanded.value,
                    onExpandedChange = {
                        languageExpandedChanged(languageDropdownExpanded)
                    },
                    content = { languageMenuContent(state, languageDropdownExpanded, viewModel) }
                )
                CustomTextField(
                    value = card?.ipa ?: "",
                    onValueChange = { ipaChanged(viewModel, it) },
                    readOnly = !state.userOwned,
                    label = ipa,
                )
                CustomTextField(
                    value = card?.type ?: "",
                    onValueChange = { typeChanged(viewModel, it) },
                    readOnly = !state.userOwned,
                    label = type,
                )
                CustomTextField(
                    value = card?.gender ?: "",
                    onValueChange = { genderChanged(viewModel, it) },
                    readOnly = !state.userOwned,
                    label = gender,
                )
                CustomTextField(
                    value = card?.article ?: "",
                    onValueChange = { articleChanged(viewModel, it) },
                    readOnly = !state.userOwned,
                    label = article,
                )
                CustomTextField(
                    value = card?.plural ?: "",
                    onValueChange = { pluralChanged(viewModel, it) },
                    readOnly = !state.userOwned,
                    label = plural,
                )
                CustomTextField(
                    value = card?.conjugation ?: "",
                    onValueChange = { conjugationChanged(viewModel, it) },
                    readOnly = !state.userOwned,
                    label = conjugation,
                )
                CustomTextField(
                    value = card?.declension ?: "",
                    onValueChange = { declensionChanged(viewModel, it) },
                    readOnly = !state.userOwned,
                    label = declension,
                )
                CustomTextField(
                    value = card?.notes ?: "",
                    onValueChange = { notesChanged(viewModel, it) },
                    readOnly = !state.userOwned,
                    label = notes,
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The back button always shows, and the save button is added next to it only for cards
            // the user owns.
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The back button uses the surface colour with its matching content colour, so it
                // looks secondary to the default-coloured save button.
                Button(
                    onClick = { backButtonClicked(viewModel) },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        contentColor = contentColorFor(MaterialTheme.colorScheme.surface),
                    ),
                    content = backButton
                )
                // The save button appears only for cards the user owns, matching the
                // read-only fields above.
                if (state.userOwned) {
                    Button(
                        onClick = { saveButtonClicked(viewModel) },
                        content = saveButton
                    )
                }
            }
            // Matching the top spacer, this reserves the Scaffold's bottom padding after the
            // buttons so they can scroll clear of that area.
            Spacer(
                modifier = Modifier
                    .height(paddingValues.calculateBottomPadding())
            )
        }
        // The dialog is only composed while the flag is true. Dismissing, confirming or cancelling
        // each gets the flag so the helper can clear it, and confirming also gets the view model.
        if (deleteDialog.value) {
            AlertDialog(
                onDismissRequest = { dismissDeleteDialog(deleteDialog) },
                confirmButton = { deleteDialogConfirm(viewModel, deleteDialog) },
                dismissButton = { deleteDialogDismiss(deleteDialog) },
                title = deleteDialogTitle,
                text = deleteDialogMessage
            )
        }
        if (showStats.value) {
            // Bottom window insets are set to zero for the sheet content, and dismissing the sheet
            // passes the showStats flag to dismissStats.
            ModalBottomSheet(
                onDismissRequest = { dismissStats(showStats) },
                contentWindowInsets = { WindowInsets(bottom = 0) },
                content = { statsContent(state) }
            )
        }
    }
}

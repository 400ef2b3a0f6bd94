/*
 * Builds the deck detail screen's top app bar from DeckDetailContract.State, sending title edits,
 * saves, back and menu choices to the view model as inputs. Whether the menu is open is held by
 * the caller, which passes it in as actionsExpanded and changes it through updateActionsExpanded.
 * DeckAction is the shared menu entry.
 */
package se.misavex.app.ui.deckDetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.appResources.Res
import se.misavex.feature.deckDetail.DeckDetailContract
import se.misavex.feature.deckDetail.DeckDetailViewModel
import se.misavex.util.ScreenState

/**
 * Back, the deck's title (a field the owner edits, saved with the check mark) and a menu of the
 * deck's actions. Deleting is left to the caller, which asks first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TopBar(
    state: DeckDetailContract.State,
    vm: DeckDetailViewModel,
    actionsExpanded: Boolean,
    onDeleteClick: () -> Unit,
    updateActionsExpanded: (Boolean) -> Unit,
) {
    CenterAlignedTopAppBar(
        title = {
            when {
                // An error state wins over ownership, so a failed load shows the not-found text
                // even to the owner.
                state.screenState is ScreenState.Error -> Text(Res.string.deck_not_found)
                state.userOwned -> Row(verticalAlignment = Alignment.CenterVertically) {
                    // Each keystroke goes out as SetTitle and the field shows state.title back, so
                    // what is shown is what the view model holds. invalidTitle marks the field as
                    // an error. weight with fill = false lets the field shrink to leave room for
                    // the check mark without stretching when the title is short.
                    CustomTextField(
                        value = state.title,
                        onValueChange = { vm.trySend(DeckDetailContract.Inputs.SetTitle(it)) },
                        modifier = Modifier.weight(1f, fill = false),
                        isError = state.invalidTitle,
                        singleLine = true,
                    )
                    // The check mark shows only while the title holds an unsaved edit.
                    if (state.editingTitle) {
                        // The title is sent as it stands in the state.
                        IconButton(onClick = { vm.trySend(DeckDetailContract.Inputs.UpdateTitle(state.title)) }) {
                            Icon(Icons.Default.Check, contentDescription = Res.string.save)
                        }
                    }
                }
                else -> Text(state.title)
            }
        },
        navigationIcon = {
            IconButton(onClick = { vm.trySend(DeckDetailContract.Inputs.GoBack) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = Res.string.back)
            }
        },
        actions = {
            // New cards go into one's own deck, or into none from a language deck; another user's
            // deck has no action, so no menu.
            if (state.screenState == ScreenState.Success && (state.userOwned || state.languageDeck)) {
                Box {
                    // This only asks to open the menu. The caller owns actionsExpanded and
                    // recomposes this bar with the new value.
                    IconButton(onClick = { updateActionsExpanded(true) }) {
                        Icon(Icons.Default.MoreVert, contentDescription = Res.string.menu)
                    }
                    DropdownMenu(expanded = actionsExpanded, onDismissRequest = { updateActionsExpanded(false) }) {
                        // Each entry that acts here closes the menu first and then sends its
                        // input.
                        DeckAction(Res.string.create_card) {
                            updateActionsExpanded(false)
                            vm.trySend(DeckDetailContract.Inputs.CreateCard)
                        }
                        // Cards are added to, and the deck deleted from, only a deck of one's own.
                        if (state.userOwned) {
                            DeckAction(Res.string.add_cards.format(2)) {
                                updateActionsExpanded(false)
                                vm.trySend(DeckDetailContract.Inputs.AddCard)
                            }
                            // This entry does not close the menu itself. The click goes straight
                            // to onDeleteClick, and what happens to the menu is up to the caller.
                            DeckAction(Res.string.delete_deck, onDeleteClick)
                        }
                    }
                }
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent),
    )
}

/**
 * Wraps DropdownMenuItem so that each menu entry is just a label and a click.
 */
@Composable
private fun DeckAction(text: String, onClick: () -> Unit) {
    DropdownMenuItem(text = { Text(text) }, onClick = onClick)
}

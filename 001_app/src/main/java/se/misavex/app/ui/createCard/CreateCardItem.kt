/*
 * Builds the content lambda that a lazy list calls to draw one editable NewCard, chosen from items
 * by index. Each field reads its text from that card, and each edit builds a copy with one
 * property replaced and passes it to vm.updateNewCard. The edited text only appears once the
 * caller supplies updated items and the lambda runs again. Part of speech is picked from a
 * read-only field anchored to a dropdown whose options come from the current CreateCardState. When
 * advanced is true, two icon buttons pass the card to vm.updateFirstCard and vm.copyCard.
 */
package se.misavex.app.ui.createCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.app.components.modifiers.card
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.feature.createCard.CreateCardState
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.model.NewCard

/**
 * Returns a lambda instead of emitting UI, so it only runs inside a LazyItemScope, such as a lazy
 * list's item content, where fillParentMaxWidth is available. items, advanced, vm and
 * stateDelegate are captured when CreateCardItem is called, so a new list or flag takes effect
 * only after it is called again. An index outside items throws IndexOutOfBoundsException at
 * items[index]. The opt-in is required for the Material3 exposed dropdown APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateCardItem(
        items: List<NewCard>,
        advanced: Boolean,
        vm: CreateCardViewModel,
        stateDelegate: State<CreateCardState>
): @Composable LazyItemScope.(Int) -> Unit  {
        // LazyColumn item content
        val itemContent: @Composable LazyItemScope.(Int) -> Unit = { index ->
                val newCard = items[index]
                // Each card is a separate composable with its own state
                val dropdownExpanded = remember { mutableStateOf(false) }
                // Card UI
                Column(
                        modifier = Modifier.fillParentMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                ) {
                        // The inner column carries the card styling and places 16dp between
                        // fields. fillParentMaxWidth sizes it to the lazy list's own width, not to
                        // the outer column.
                        Column(
                                modifier = Modifier
                                        .fillParentMaxWidth()
                                        .card(),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                                // The field shows newCard.word, so typed text appears only after
                                // the view model's update reaches items. The copy is built from
                                // the card captured in this composition, so only the word changes
                                // and the other properties stay as they were when this item was
                                // drawn.
                                CustomTextField(
                                        value = newCard.word,
                                        onChange = {
                                                vm.updateNewCard(newCard.copy(word = it))
                                        },
                                        label = { Text("Word") },
                                )
                                // This field follows the same copy-and-update pattern for
                                // transliteration. Every other text field in the card repeats the
                                // pattern for its own property.
                                CustomTextField(
                                        value = newCard.transliteration,
                                        onChange = {
                                                vm.updateNewCard(newCard.copy(transliteration = it))
                                        },
                                        label = { Text("Transliteration") },
                                )
                                // Example: typing "house" here sends newCard.copy(translation =
                                // "house") to vm.updateNewCard, with every other property
                                // unchanged.
                                CustomTextField(
                                        value = newCard.translation,
                                        onChange = {
                                                vm.updateNewCard(newCard.copy(translation = it))
                                        },
                                        label = { Text("Translation") },
                                )
                                // Part of speech dropdown
                                ExposedDropdownMenuBox(
                                        expanded = dropdownExpanded.value,
                                        onExpandedChange = { dropdownExpanded.value = !dropdownExpanded.value }
                                ) {
                                        // The field is read-only with an empty onChange, so part
                                        // of speech changes only through the menu items below.
                                        // menuAnchor ties this field to the dropdown box, so taps
                                        // on it go to onExpandedChange, which toggles the
                                        // remembered flag.
                                        CustomTextField(
                                                value = newCard.partOfSpeech.text,
                                                onChange = {},
                                                readOnly = true,
                                                trailingIcon = {
                                                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = dropdownExpanded.value)
                                                },
                                                modifier = Modifier.menuAnchor()
                                        )

                                        // The menu opens and closes only with dropdownExpanded. A
                                        // dismiss, such as a tap outside, sets the flag to false
                                        // without changing the card.
                                        ExposedDropdownMenu(
                                                expanded = dropdownExpanded.value,
                                                onDismissRequest = {
                                                        dropdownExpanded.value = false
                                                }
                                        ) {
                                                // Reading stateDelegate.value here means this item
                                                // recomposes when the state changes, and it always
                                                // lists the current partsOfSpeech. If the list is
                                                // empty, the menu opens with no entries. Choosing an
                                                // entry updates the card and closes the menu in the
                                                // same click.
                                                stateDelegate.value.partsOfSpeech.forEach { part ->
                                                        DropdownMenuItem(
                                                                text = { Text(part.text) },
                                                                onClick = {
                                                                        vm.updateNewCard(newCard.copy(partOfSpeech = part))
                                                                        dropdownExpanded.value = false
                                                                }
                                                        )
                                                }
                                        }
                                }
                                // The remaining fields come after the dropdown and use the same
                                // one-property copy passed to vm.updateNewCard.
                                CustomTextField(
                                        value = newCard.ipa,
                                        onChange = {
                                                vm.updateNewCard(newCard.copy(ipa = it))
                                        },
                                        label = { Text("IPA") },
                                )
                                // The type field edits the card's type property, separate from the
                                // part of speech chosen in the dropdown above.
                                CustomTextField(
                                        value = newCard.type,
                                        onChange = {
                                                vm.updateNewCard(newCard.copy(type = it))
                                        },
                                        label = { Text("Type") },
                                )
                                CustomTextField(
                                        value = newCard.gender,
                                        onChange = {
                                                vm.updateNewCard(newCard.copy(gender = it))
                                        },
                                        label = { Text("Gender") },
                                )
                                CustomTextField(
                                        value = newCard.article,
                                        onChange = {
                                                vm.updateNewCard(newCard.copy(article = it))
                                        },
                                        label = { Text("Article") },
                                )
                                CustomTextField(
                                        value = newCard.plural,
                                        onChange = {
                                                vm.updateNewCard(newCard.copy(plural = it))
                                        },
                                        label = { Text("Plural") },
                                )
                                CustomTextField(
                                        value = newCard.conjugation,
                                        onChange = {
                                                vm.updateNewCard(newCard.copy(conjugation = it))
                                        },
                                        label = { Text("Conjugation") },
                                )
                                CustomTextField(
                                        value = newCard.declension,
                                        onChange = {
                                                vm.updateNewCard(newCard.copy(declension = it))
                                        },
                                        label = { Text("Declension") },
                                )
                                // Notes is the last field in the card. The advanced actions below
                                // are drawn outside the styled inner column.
                                CustomTextField(
                                        value = newCard.notes,
                                        onChange = {
                                                vm.updateNewCard(newCard.copy(notes = it))
                                        },
                                        label = { Text("Notes") },
                                )
                        }
                        // The action row appears only when advanced is true. Otherwise the item
                        // contains only the card fields.
                        if (advanced) {
                                // The row places its two buttons 24dp apart and aligns them to the
                                // top.
                                Row(
                                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                                        verticalAlignment = Alignment.Top
                                ) {
                                    // Passes the card as it was when this item was drawn, so the
                                    // view model receives whatever values items held at that
                                    // point.
                                    IconButton(
                                            onClick = { vm.updateFirstCard(newCard) }
                                    ) {
                                        Icon(
                                                Icons.Default.KeyboardArrowUp,
                                                contentDescription = "Set first card"
                                        )
                                    }
                                    // Hands the same captured card to vm.copyCard. What the copy
                                    // contains is decided by the view model, not here.
                                    IconButton(
                                            onClick = { vm.copyCard(newCard) }
                                    ) {
                                        Icon(
                                                Icons.Default.Add,
                                                contentDescription = "Copy card"
                                        )
                                    }
                                }
                        }
                }
        }
        // The lambda is returned without being invoked. Each call of it composes one item, with
        // its own remembered dropdown state.
        return itemContent
}

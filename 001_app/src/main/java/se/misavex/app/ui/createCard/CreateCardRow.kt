/*
 * Edits one NewCard held by the view model. Every field change copies the card with that one field
 * replaced and sends the whole copy as SetCard, so the shown values come back through the view
 * model. Only whether the language menu is open is kept locally. The header shows the card's
 * position and its copy and remove actions. Autocomplete is requested by card.id.
 */
package se.misavex.app.ui.createCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.app.components.modifiers.card
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.util.prettify
import se.misavex.appResources.Res
import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel
import se.misavex.model.NewCard
import se.misavex.value.Language

/**
 * The editor of one new card: word (with autocomplete), translation and language, and with
 * advanced the other fields too. A card can be copied, and removed while it is not the only one.
 */
@Composable
internal fun CreateCardRow(advanced: Boolean, vm: CreateCardViewModel, card: NewCard, index: Int, size: Int) {
    // This flag is local to the row, so each card's language menu opens and closes independently.
    var languageExpanded by remember { mutableStateOf(false) }
    // The copy is based on the card of the current composition; the row shows a new value only
    // after a new card is passed in.
    val set = { changed: NewCard -> vm.trySend(CreateCardContract.Inputs.SetCard(changed)) }

    // A fixed 400 dp width keeps every card the same size; the box centers it at the top.
    Box(Modifier.width(400.dp), contentAlignment = Alignment.TopCenter) {
        Column(
            modifier = Modifier.card().padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // index is zero-based, so index 0 of size 3 shows "1 / 3".
                Text("${index + 1} / $size", modifier = Modifier.weight(1f))
                IconButton(onClick = CopyCardAction(vm, card)) { Icon(Icons.Default.ContentCopy, contentDescription = null) }
                // The remove button is hidden while only one card exists, so this row cannot
                // remove the last card.
                if (size > 1) {
                    IconButton(onClick = RemoveCardAction(vm, card)) { Icon(Icons.Default.Delete, contentDescription = Res.string.delete) }
                }
            }
            // The autocomplete button is disabled while the word is blank, including when it holds
            // only spaces.
            CustomTextField(
                value = card.word,
                onValueChange = { set(card.copy(word = it)) },
                label = { Text(Res.string.word) },
                trailingIcon = {
                    IconButton(
                        onClick = { vm.trySend(CreateCardContract.Inputs.AutocompleteCard(card.id)) },
                        enabled = card.word.isNotBlank(),
                    ) { Icon(Icons.Default.AutoAwesome, contentDescription = Res.string.autocomplete) }
                },
            )
            // The positional arguments are the value and onValueChange; the label is named.
            CustomTextField(card.translation, { set(card.copy(translation = it)) }, label = { Text(Res.string.translation) })
            // The box reports taps on the anchor through onExpandedChange, which opens and closes
            // the menu.
            ExposedDropdownMenuBox(expanded = languageExpanded, onExpandedChange = { languageExpanded = it }) {
                // The read-only field with a no-op onValueChange serves only as the menu's anchor.
                CustomTextField(
                    value = card.language.name.prettify(),
                    onValueChange = {},
                    modifier = Modifier.menuAnchor(),
                    label = { Text(Res.string.language) },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = languageExpanded) },
                    readOnly = true,
                )
                // Picking an entry closes the menu and sends the card with only its language
                // changed.
                ExposedDropdownMenu(expanded = languageExpanded, onDismissRequest = { languageExpanded = false }) {
                    Language.entries.forEach { language ->
                        DropdownMenuItem(text = { Text(language.name.prettify()) }, onClick = {
                            languageExpanded = false
                            set(card.copy(language = language))
                        })
                    }
                }
            }
            // With advanced off, these nine fields are simply not drawn. Their values stay in the
            // card and are still sent with each SetCard copy.
            if (advanced) {
                CustomTextField(card.transliteration, { set(card.copy(transliteration = it)) }, label = { Text(Res.string.transliteration) })
                CustomTextField(card.ipa, { set(card.copy(ipa = it)) }, label = { Text(Res.string.ipa) })
                CustomTextField(card.type, { set(card.copy(type = it)) }, label = { Text(Res.string.type) })
                CustomTextField(card.gender, { set(card.copy(gender = it)) }, label = { Text(Res.string.gender) })
                CustomTextField(card.article, { set(card.copy(article = it)) }, label = { Text(Res.string.article) })
                CustomTextField(card.plural, { set(card.copy(plural = it)) }, label = { Text(Res.string.plural) })
                CustomTextField(card.conjugation, { set(card.copy(conjugation = it)) }, label = { Text(Res.string.conjugation) })
                CustomTextField(card.declension, { set(card.copy(declension = it)) }, label = { Text(Res.string.declension) })
                CustomTextField(card.notes, { set(card.copy(notes = it)) }, label = { Text(Res.string.notes) })
            }
        }
    }
}

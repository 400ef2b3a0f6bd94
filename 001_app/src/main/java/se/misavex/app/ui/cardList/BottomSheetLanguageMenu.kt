/*
 * Shows the current language in a read-only field that anchors an exposed dropdown, and fills the
 * menu with an any-language entry followed by one entry per user language. The caller owns
 * languageDropdownExpanded: the trailing icon reads it, and every way out of the menu sets it back
 * to false, whether by dismissal or by a pick. Picks also send SetLanguage to the view model, so
 * the new choice comes back through state.
 */
package se.misavex.app.ui.cardList

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import se.misavex.app.util.prettify
import se.misavex.appResources.Res
import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.BottomSheetLanguageMenu(
    state: CardListContract.State,
    languageDropdownExpanded: MutableState<Boolean>,
    vm: CardListViewModel,
) {
    // The field is read-only and its onValueChange does nothing, so it only shows state.language
    // and acts as the menu's anchor through menuAnchor.
    OutlinedTextField(
        value = state.language.prettify(),
        onValueChange = {},
        label = { Text("Language") },
        trailingIcon = {
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = languageDropdownExpanded.value)
        },
        readOnly = true,
        modifier = Modifier.menuAnchor()
    )
    ExposedDropdownMenu(
        expanded = languageDropdownExpanded.value,
        onDismissRequest = remember {
            {
                languageDropdownExpanded.value = false
            }
        }) {
        // A blank language lifts the filter.
        DropdownMenuItem(text = { Text(Res.string.any_language) }, onClick = {
            languageDropdownExpanded.value = false
            vm.trySend(CardListContract.Inputs.SetLanguage(""))
        })
        // Each pick closes the menu before sending SetLanguage. An empty userLanguages list
        // opens an empty menu.
        state.userLanguages.map { it.name }.forEach { lang ->
            DropdownMenuItem(text = { Text(lang.prettify()) }, onClick = {
                languageDropdownExpanded.value = false
                vm.trySend(CardListContract.Inputs.SetLanguage(lang))
            })
        }
    }
}

/*
 * Renders a modal bottom sheet where the user chooses how decks are sorted and which tags filter
 * them. It keeps no state of its own: the sorting field, order and tag list arrive as parameters,
 * and each user change goes straight back through the matching callback. The caller must update
 * its own state for the sheet to show the change. Sorting controls sit above a divider, with an
 * editable tag list below.
 */
package se.misavex.app.components.sections

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.shared.graphql.type.DeckSortingField
import se.misavex.shared.graphql.type.Order

@Composable
fun DeckFilterSection(
    sheetState: SheetState,
    scrollState: ScrollState,
    sortingField: DeckSortingField,
    order: Order,
    tags: List<String>,
    setSortingField: (DeckSortingField) -> Unit,
    setOrder: (Order) -> Unit,
    addTag: (String) -> Unit,
    removeTag: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The caller owns sheetState, and onDismissRequest is how the caller learns that the sheet
    // should close.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState
    ) {
        // The caller's scrollState lets tall content scroll inside the sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SortingSection(
                sortingField = sortingField,
                order = order,
                onSortingClick = setSortingField,
                onOrderClick = setOrder,
            )

            HorizontalDivider(
                modifier = Modifier
                    .padding(top = 8.dp)
            )

            // Section for tags
            TagSection(
                tags = tags,
                removeTag = removeTag,
                editable = true,
                addTag = addTag,
            )
        }
    }
}

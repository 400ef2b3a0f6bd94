/*
 * Draws a row of two read-only dropdowns: one for choosing a sort column from the caller's enum
 * type, and one for choosing an Order. It keeps no selection of its own. The current values arrive
 * as parameters and each pick is only reported through onSortingClick or onOrderClick, so the
 * caller must pass the new value back for the field text to change. The only local state is each
 * menu's expanded flag.
 */
package se.misavex.app.components.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.app.util.prettify
import se.misavex.shared.graphql.type.Order

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : Enum<T>> SortingSection(
    sortingField: T,
    order: Order,
    onSortingClick: (T) -> Unit,
    onOrderClick: (Order) -> Unit,
) {
    // The two flags are remembered separately, so opening one menu leaves the other's state alone,
    // and both survive recomposition.
    var columnExpanded by remember { mutableStateOf(false) }
    var orderExpanded by remember { mutableStateOf(false) }

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The weights 1f and 0.7f split the row's width, after the 8 dp gap, about 59% to 41% (1 /
        // 1.7 ≈ 0.59).
        ExposedDropdownMenuBox(
            expanded = columnExpanded,
            onExpandedChange = { columnExpanded = it },
            modifier = Modifier.weight(1f)
        ) {
            // The field is read-only and ignores edits; menuAnchor makes it the spot that toggles
            // the menu and positions it.
            OutlinedTextField(
                value = sortingField.name.prettify(),
                onValueChange = {},
                modifier = Modifier.menuAnchor(),
                readOnly = true,
                label = { Text("Column") },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = columnExpanded) }
            )

            // If the constant's runtime class is not itself an enum class, enumConstants returns
            // null and this menu shows no items.
            ExposedDropdownMenu(
                expanded = columnExpanded,
                onDismissRequest = { columnExpanded = false }
            ) {
                // Offer every constant of the sorting field's enum type but Apollo's UNKNOWN__
                sortingField::class.java.enumConstants?.filter { it.name != "UNKNOWN__" }?.forEach {
                    // The click reports the constant and closes the menu, but the label keeps the
                    // old value until the caller recomposes with the new one.
                    DropdownMenuItem(
                        text = { Text(it.name.prettify()) },
                        onClick = {
                            onSortingClick(it)
                            columnExpanded = false
                        })
                }
            }
        }

        ExposedDropdownMenuBox(
            expanded = orderExpanded,
            onExpandedChange = { orderExpanded = it },
            modifier = Modifier.weight(0.7f)
        ) {
            OutlinedTextField(
                value = order.name.prettify(),
                onValueChange = {},
                modifier = Modifier.menuAnchor(),
                readOnly = true,
                label = { Text("Order") },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = orderExpanded) }
            )

            ExposedDropdownMenu(
                expanded = orderExpanded,
                onDismissRequest = { orderExpanded = false }
            ) {
                // Every known Order constant is offered, including the current one.
                Order.knownEntries.forEach {
                    // Like the column menu, this reports the choice and collapses the menu without
                    // changing the shown order itself.
                    DropdownMenuItem(
                        text = { Text(it.name.prettify()) },
                        onClick = {
                            onOrderClick(it)
                            orderExpanded = false
                        })
                }
            }
        }
    }
}

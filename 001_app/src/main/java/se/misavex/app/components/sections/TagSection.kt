/*
 * Renders the tags passed in as chips and keeps only the unsent text of the add field as local
 * state. A tap on a chip goes out as removeTag, a confirmed entry as addTag, and the list shown
 * changes only when the caller passes new tags back.
 */
package se.misavex.app.components.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.appResources.Res

/**
 * The tags as chips and, while editable, a field to add one more; tapping a chip removes its tag.
 * The caller owns the tags: they change only when it passes new ones after addTag or removeTag.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagSection(
    tags: List<String>,
    removeTag: (String) -> Unit,
    editable: Boolean,
    addTag: (String) -> Unit,
    invalidTag: Boolean = false,
) {
    // The draft is not keyed on tags, so it survives changes to the list and is lost only when
    // this section leaves the composition.
    var input by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // FlowRow wraps chips onto further lines once the width is used up, so many tags grow the
        // section downward instead of overflowing.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each chip closes over its own string, so removeTag receives that exact text. When
            // two tags are equal, what happens to the others is up to the caller.
            tags.forEach { tag ->
                InputChip(
                    selected = false,
                    onClick = { if (editable) removeTag(tag) },
                    label = { Text(tag) },
                    trailingIcon = if (editable) {
                        { Icon(Icons.Default.Close, contentDescription = Res.string.delete) }
                    } else null,
                )
            }
        }
        // When not editable, the field is not composed at all, so invalidTag then has no visible
        // effect.
        if (editable) {
            // A blank input adds nothing; an added tag empties the field.
            val add = {
                if (input.isNotBlank()) addTag(input.trim())
                input = ""
            }
            // Only the trailing button adds, because no keyboard action is set. For example, input
            // "  verb " adds "verb", while input "   " adds nothing. Either way the field is
            // emptied.
            CustomTextField(
                value = input,
                onValueChange = { input = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(Res.string.add_tags.format(1)) },
                trailingIcon = {
                    IconButton(onClick = add) { Icon(Icons.Default.Add, contentDescription = Res.string.add_tags.format(1)) }
                },
                isError = invalidTag,
                singleLine = true,
            )
        }
    }
}

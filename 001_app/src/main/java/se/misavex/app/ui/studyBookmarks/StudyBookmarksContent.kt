/*
 * Shows the study bookmarks as a list of word cards. The view model is made once per composition
 * scope with an event handler bound to the router, and the cards in its state drive the list. A
 * tap sends EditCard with the card's id.
 */
package se.misavex.app.ui.studyBookmarks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.misavex.app.components.modifiers.card
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.appResources.Res
import se.misavex.feature.studyBookmarks.StudyBookmarksContract
import se.misavex.feature.studyBookmarks.StudyBookmarksViewModel

/**
 * The bookmarks tab: the cards bookmarked in the session; a tap opens the card.
 */
@Composable
fun StudyBookmarksContent(router: RouterViewModel) {
    val scope = rememberCoroutineScope()
    // Keyed on the coroutine scope, so recompositions reuse the same view model.
    val vm = remember(scope) { StudyBookmarksViewModel(scope, StudyBookmarksEventHandler(router)) }
    val state by vm.observeStates().collectAsState()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no cards, the list shows only the empty message, and the items call below adds
        // nothing.
        if (state.cards.isEmpty()) item { Text(Res.string.no_cards_found) }
        // Items are keyed by card id, so ids must be unique in the list because LazyColumn rejects
        // duplicate keys. The key also keeps each row's state with its card when the list changes.
        items(state.cards, key = { it.id }) { card ->
            Column(
                modifier = Modifier
                    .card()
                    .clickable { vm.trySend(StudyBookmarksContract.Inputs.EditCard(card.id)) }
                    .padding(horizontal = 16.dp)
            ) {
                Text(card.word, fontSize = MaterialTheme.typography.titleMedium.fontSize)
                Text(card.translation)
            }
        }
    }
}

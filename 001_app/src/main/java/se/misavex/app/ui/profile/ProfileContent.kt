/*
 * Renders the profile screen: a Compose function builds a ProfileViewModel tied to the
 * composition's coroutine scope, sends it an Initialize input once, and draws from the states it
 * emits. A shadowed header card shows the username, account tier and deck and card counts. Four
 * navigation rows below it each send one GoTo input to the model, which is built with a
 * ProfileEventHandler that holds the router.
 */
package se.misavex.app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import se.misavex.app.components.modifiers.boxShadow
import se.misavex.app.components.widgets.NavRow
import se.misavex.app.theme.Theme
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.appResources.Res
import se.misavex.feature.profile.ProfileContract
import se.misavex.feature.profile.ProfileViewModel

@Composable
fun ProfileContent(router: RouterViewModel) {
	val scope = rememberCoroutineScope()
	// Keyed on the scope, which rememberCoroutineScope keeps the same across recompositions, so
	// the model is built and Initialize is sent once per composition rather than on every redraw.
	val model = remember(scope) {
		ProfileViewModel(scope, ProfileEventHandler(router)).apply {
			trySend(ProfileContract.Inputs.Initialize)
		}
	}
	// Each state the model emits becomes Compose state, so every read of state below recomposes
	// when a new one arrives.
	val state by model.observeStates().collectAsState()
	
	Scaffold { paddingValues ->
		Column(
			modifier = Modifier.fillMaxSize(),
			verticalArrangement = Arrangement.spacedBy(12.dp),
		) {
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.boxShadow(Theme.shadowColor, DpOffset(5.dp, 5.dp), 20.dp)
					.background(MaterialTheme.colorScheme.surface)
					.padding(32.dp)
					.padding(top = paddingValues.calculateTopPadding()),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				Row(
					verticalAlignment = Alignment.CenterVertically,
					horizontalArrangement = Arrangement.spacedBy(16.dp),
				) {
					Text(
						state.username,
						fontSize = MaterialTheme.typography.titleLarge.fontSize,
					)
					// The chip shows the tier's name; its click handler does nothing.
					SuggestionChip(
						onClick = {},
						label = { Text(state.accountTier.name) },
					)
				}
				
				Spacer(modifier = Modifier.height(16.dp))
				
				// Each line joins a formatted label with a count from state, so both counts follow
				// the latest emitted state.
				Text("${Res.string.deck.format(3)}: ${state.deckCount}")
				Text("${Res.string.card.format(3)}: ${state.cardCount}")
			}
			
			// Clicking a row only sends an input to the model; it does not call the router
			// directly. The icon has a null content description, so the row's text label is what
			// names it.
			NavRow(Res.string.statistics, {
				Icon(
					imageVector = Icons.Default.Info,
					contentDescription = null,
				)
			}) { model.trySend(ProfileContract.Inputs.GoToStatistics) }
			NavRow(Res.string.calendar, {
				Icon(
					imageVector = Icons.Default.DateRange,
					contentDescription = null,
				)
			}) { model.trySend(ProfileContract.Inputs.GoToCalendar) }
			NavRow(Res.string.account, {
				Icon(
					imageVector = Icons.Default.AccountCircle,
					contentDescription = null,
				)
			}) { model.trySend(ProfileContract.Inputs.GoToAccount) }
			NavRow(Res.string.settings, {
				Icon(
					imageVector = Icons.Default.Settings,
					contentDescription = null,
				)
			}) { model.trySend(ProfileContract.Inputs.GoToSettings) }
		}
	}
}

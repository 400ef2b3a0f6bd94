/*
 * Builds a deck-creation screen with a title field and cancel and create buttons, driven by a
 * CreateDeckViewModel that lives in this composition's coroutine scope. The view model's state
 * stream supplies the field text and an error flag, and the error flag also enables or disables
 * the create button. User input goes back to the view model through callbacks built from it.
 * Notifications reach the screen through a CreateDeckEventHandler that also holds the router, and
 * they are shown as snackbars.
 */
package se.misavex.app.ui.createDeck

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.app.util.Snackbar
import se.misavex.appResources.Res
import se.misavex.feature.createDeck.CreateDeckContract
import se.misavex.feature.createDeck.CreateDeckViewModel

@Composable
fun CreateDeckContent(router: RouterViewModel) {
    // This scope is cancelled when the screen leaves composition, and the view model and the
    // snackbar calls both run in it.
    val coroutineScope = rememberCoroutineScope()
    // This one host instance is used by both the snackbar calls and the Scaffold's SnackbarHost,
    // so messages appear in this screen.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the scope, so recompositions reuse the same view model and its state; leaving
    // composition gives a fresh scope and a fresh view model.
    val viewModel = remember(coroutineScope) {
        CreateDeckViewModel(
            coroutineScope,
            CreateDeckEventHandler(router) { event ->
                when (event) {
                    // Each notification case maps to its own string resource, and every case
                    // passes the same final flag.
                    CreateDeckContract.Notifications.MustNotBeBlank ->
                        Snackbar.show(
                            snackbarHostState,
                            coroutineScope,
                            Res.string.must_not_be_blank,
                            true
                        )

                    // A failure while creating the deck gets the generic message rather than a
                    // specific one.
                    CreateDeckContract.Notifications.ErrorCreatingDeck -> Snackbar.show(
                        snackbarHostState,
                        coroutineScope,
                        Res.string.something_went_wrong,
                        true
                    )
                }
            },
        )
    }
    // Every new state emitted by the view model triggers a recomposition that reads the latest
    // title and error flag.
    val state by viewModel.observeStates().collectAsState()
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { TopBarTitle() },
                navigationIcon = { CreateDeckNavigationIcon(viewModel) },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent),
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(16.dp))
                // The field shows whatever title the state holds, so typed text appears only once
                // the view model emits it back; the error outline follows the same isError flag
                // that gates the create button.
                CustomTextField(
                    value = state.title,
                    onValueChange = onTitleChange(viewModel),
                    label = { TitleFieldLabel() },
                    isError = state.isError,
                )
                Spacer(Modifier.height(16.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The cancel button uses surface colours with a matching content colour, so it
                    // looks secondary next to the default-coloured create button.
                    Button(
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.surface,
                            contentColor = MaterialTheme.colorScheme.contentColorFor(
                                MaterialTheme.colorScheme.surface
                            ),
                        ),
                        onClick = onCancelClick(viewModel),
                        content = { CancelButtonLabel() },
                    )
                    // Disabled while the state reports an error, so this action cannot run while
                    // the field is in error; the cancel button has no such guard.
                    Button(
                        onClick = onCreateClick(viewModel),
                        enabled = !state.isError,
                        content = { CreateButtonLabel() },
                    )
                }
            }
        }
    )
}

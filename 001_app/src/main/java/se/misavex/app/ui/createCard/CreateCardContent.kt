/*
 * A Compose screen for building new cards for a deck. It creates a CreateCardViewModel once,
 * collects its state, and turns the top bar and button taps into inputs sent with trySend. The
 * view model reports outcomes through a CreateCardEventHandler, whose notification callback maps
 * each CreateCardContract.Notifications case to a snackbar in this screen's own SnackbarHostState.
 * The observed card list is drawn as a horizontal row of CreateCardRow items, and a local advanced
 * flag, flipped by a button, is passed to every row. The router is handed to the event handler and
 * is not called directly here.
 */
package se.misavex.app.ui.createCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.app.util.Snackbar
import se.misavex.appResources.Res
import se.misavex.feature.createCard.CreateCardContract
import se.misavex.feature.createCard.CreateCardViewModel

/**
 * The opt-in is needed because CenterAlignedTopAppBar and TopAppBarDefaults are marked as
 * experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateCardContent(router: RouterViewModel, id: String?, title: String?) {

    // This one scope is tied to the composition and serves both as the view model's coroutine
    // scope and as the scope for showing snackbars, so both are cancelled when the screen leaves
    // composition.
    val coroutine = rememberCoroutineScope()
    // Remembered so the same host, with its queue, survives recomposition; the notification
    // callback and the Scaffold's SnackbarHost share this instance.
    val snackbarHostState = remember { SnackbarHostState() }

    val vm =
        remember {
            // remember has no keys, so the view model is built once with the first id and title;
            // later changes to those arguments do not rebuild it while this composable stays in
            // composition.
            CreateCardViewModel(
                coroutineScope = coroutine,
                deckId = id,
                deckName = title,
                eventHandler =
                    CreateCardEventHandler(
                        router = router,
                        onNotification = { notification ->
                            when (notification) {
                                // The message is the card_added_to text, a space, then the deck
                                // title captured when the view model was built.
                                CreateCardContract.Notifications.CardsAddedToDeck ->
                                    Snackbar.show(
                                        snackbarHostState,
                                        coroutine,
                                        Res.string.card_added_to + " " + title,
                                        true,
                                    )
                                // Adding to a deck and creating a card fail with the same generic
                                // text, so the snackbar alone does not tell which step failed.
                                CreateCardContract.Notifications.ErrorAddingCardsToDeck -> Snackbar.show(
                                    snackbarHostState,
                                    coroutine,
                                    Res.string.something_went_wrong,
                                    true,
                                )
                                CreateCardContract.Notifications.CardsCreated -> Snackbar.show(
                                    snackbarHostState,
                                    coroutine,
                                    Res.string.card_created,
                                    true,
                                )
                                CreateCardContract.Notifications.ErrorCreatingCard -> Snackbar.show(
                                    snackbarHostState,
                                    coroutine,
                                    Res.string.something_went_wrong,
                                    true,
                                )
                                // The when has no else branch, so each notification case is listed
                                // explicitly and every one ends in a snackbar.
                                CreateCardContract.Notifications.MustNotBeBlank -> Snackbar.show(
                                    snackbarHostState,
                                    coroutine,
                                    Res.string.must_not_be_blank,
                                    true,
                                )
                            }
                        },
                    ),
            )
        }
    // collectAsState triggers recomposition on every new state; the item lambdas below read
    // state.value, so they always see the latest card list.
    val state = vm.observeStates().collectAsState()
    // The rows show their detail fields once add details is pressed.
    var advanced by remember { mutableStateOf(false) }

    // The content scrolls over the full screen, so the Scaffold padding is applied as spacers
    // inside the scrolling column rather than as a modifier on it.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = Res.string.create_card,
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            vm.trySend(CreateCardContract.Inputs.GoBack)
                        },
                    ) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(
                        onClick = {
                            vm.trySend(CreateCardContract.Inputs.AddCard)
                        },
                    ) {
                        // Only the AddCard input is sent here; how the card list grows is left to
                        // the view model and appears through the observed state.
                        Icon(Icons.Default.Add, contentDescription = null)
                    }
                },
                colors =
                    TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = Color.Transparent,
                    ),
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        content = { scaffoldPadding ->
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // As a spacer, the top padding scrolls away with the content instead of staying
                // fixed under the app bar.
                Spacer(modifier = Modifier.height(scaffoldPadding.calculateTopPadding()))
                // A horizontally scrolling row inside the vertically scrolling column; spacedBy
                // with CenterHorizontally keeps 16dp gaps and centres the rows when they all fit.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                ) {
                    // The check rereads state.value.cards, so a row is composed only if its index
                    // still lies inside the list current at that moment.
                    itemsIndexed(
                        state.value.cards,
                    ) { i, card ->
                        if (i < state.value.cards.size && i >= 0) {
                            // Each row gets the shared advanced flag, the view model for sending
                            // its own inputs, its card, its index and the total count.
                            CreateCardRow(advanced, vm, card, i, state.value.cards.size)
                        }
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    // The flag is only remembered UI state and is never sent to the view model;
                    // each tap switches every row between its plain and detailed form.
                    Button(
                        onClick = {
                            advanced = !advanced
                        },
                        colors =
                            ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.surface,
                                contentColor =
                                    contentColorFor(
                                        MaterialTheme.colorScheme.surface,
                                    ),
                            ),
                    ) {
                        Text(
                            text = Res.string.add_details,
                        )
                    }
                    // Creation is started only by sending the input, and any outcome the view
                    // model reports comes back as a notification shown through the snackbar
                    // mapping above.
                    Button(
                        onClick = {
                            vm.trySend(CreateCardContract.Inputs.CreateCards)
                        },
                    ) {
                        Text(
                            text = Res.string.create_card,
                        )
                    }
                }
                // The bottom inset plus 16dp keeps the buttons clear of the screen edge when
                // scrolled to the end.
                Spacer(modifier = Modifier.height(scaffoldPadding.calculateBottomPadding() + 16.dp))
            }
        },
    )
}

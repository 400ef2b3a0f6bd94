/*
 * Builds the account screen: a top bar with a back button, editable username and email fields, a
 * row that opens a full-screen password dialog, and a logout row. Each user action becomes an
 * AccountContract input that is passed to an AccountViewModel through trySend. The view model
 * reports outcomes as notifications, and a lambda given to AccountEventHandler turns them into
 * snackbars on one shared SnackbarHostState. Whether the password dialog is open is held in a
 * remembered flag inside this composable.
 */
package se.misavex.app.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Dialog

import se.misavex.app.components.widgets.ActionRow
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.components.widgets.NavRow
import se.misavex.app.theme.Theme
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.app.util.Snackbar
import se.misavex.appResources.Res
import se.misavex.feature.account.AccountContract
import se.misavex.feature.account.AccountViewModel

@Composable
fun AccountContent(router: RouterViewModel) {
    // This one scope is used both to build the view model and to show snackbars. It belongs to the
    // composition, so it is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }

    // Keying remember on scope means the view model is built once and kept across recompositions.
    // A new one is created only if a different scope instance arrives.
    val vm = remember(scope) {
        AccountViewModel(
            scope,
            AccountEventHandler(router) { event ->
                when (event) {
                    // The three failure notifications share one generic message. Each success
                    // notification has its own message.
                    AccountContract.Notifications.ErrorChangingEmail,
                    AccountContract.Notifications.ErrorChangingPassword,
                    AccountContract.Notifications.ErrorChangingUsername -> Snackbar.show(
                        snackbarHostState,
                        scope,
                        Res.string.something_went_wrong,
                        true
                    )

                    AccountContract.Notifications.SuccessChangingEmail -> Snackbar.show(
                        snackbarHostState,
                        scope,
                        Res.string.email_changed,
                        true
                    )

                    AccountContract.Notifications.SuccessChangingPassword -> Snackbar.show(
                        snackbarHostState,
                        scope,
                        Res.string.password_changed,
                        true
                    )

                    AccountContract.Notifications.SuccessChangingUsername -> Snackbar.show(
                        snackbarHostState,
                        scope,
                        Res.string.username_changed,
                        true
                    )
                }
            }
        )
    }
    val viewStates by vm.observeStates().collectAsState()
    // This flag is the only thing that controls the dialog. The change-password row sets it to
    // true, and dismissing the dialog, its back arrow, Cancel or OK set it back to false.
    var passwordDialog = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                navigationIcon = {
                    Box(modifier = Modifier.size(48.dp, 48.dp)) {
                        // Going back is sent to the view model as an input instead of being
                        // handled directly here.
                        IconButton(onClick = {
                            vm.trySend(AccountContract.Inputs.GoBack)
                        }) {
                            // A null content description gives the icon no spoken label.
                            Icon(Icons.Rounded.ArrowBack, null)
                        }
                    }
                },
                colors = Theme.TopAppBarColors(),
                title = { Text("Account") },
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        content = { padding ->
            Column(
                modifier = Modifier.fillMaxSize()
                    .padding(padding),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(Res.string.update_account_details, Modifier.padding(horizontal = 32.dp))
                // Each field sends its text already trimmed, so typing "  bob " sends
                // ChangeUsername("bob").
                AccountField(Res.string.username) { vm.trySend(AccountContract.Inputs.ChangeUsername(it)) }
                AccountField(Res.string.email) { vm.trySend(AccountContract.Inputs.ChangeEmail(it)) }
                NavRow(
                    text = Res.string.change_password,
                    onClick = {
                        passwordDialog.value = true
                    })
                // Logout is sent as an input with no confirmation step.
                ActionRow(text = Res.string.logout,
                    onClick = {
                        vm.trySend(AccountContract.Inputs.LogOut)
                    })
            }
        }
    )
    // The dialog is composed only while the flag is true. Closing it removes its content from
    // composition, so the remembered password text is discarded and the field starts empty the
    // next time it opens.
    if (passwordDialog.value) {
        // Turning off usePlatformDefaultWidth lets the fillMaxSize column below cover the whole
        // window instead of the platform's default dialog width.
        Dialog(
            onDismissRequest = { passwordDialog.value = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // The password text is held inside the dialog content, so it stays apart from the
            // screen's other fields.
            val password = remember { mutableStateOf("") }

            Column(
                modifier = Modifier.fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CenterAlignedTopAppBar(
                    title = { Text("Change Password") },
                    navigationIcon = {
                        IconButton(
                            onClick = { passwordDialog.value = false }
                        ) {
                            Icon(
                                Icons.Rounded.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    colors = Theme.TopAppBarColors()
                )
                // Typed characters are shown as plain text because no visual transformation is
                // passed in.
                CustomTextField(
                    value = password.value,
                    onValueChange = { value -> password.value = value },
                    modifier = Modifier.fillMaxWidth()
                        .padding(16.dp),
                    label = { Text(text = "New password") },
                    singleLine = true
                )
                // The row takes 80% of the width, and End arrangement pushes Cancel and OK to its
                // right side.
                Row(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    TextButton(
                        onClick = { passwordDialog.value = false },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = MaterialTheme.colorScheme.error
                        )
                    ) {
                        Text(text = "Cancel")
                    }
                    // OK sends the password exactly as typed, even if it is empty, and then closes
                    // the dialog. The value is not trimmed here the way AccountField trims its
                    // text.
                    TextButton(
                        onClick = {
                            vm.trySend(AccountContract.Inputs.ChangePassword(password.value))
                            passwordDialog.value = false
                        }
                    ) {
                        Text(text = "OK")
                    }
                }
            }
        }
    }
}

/**
 * A field for one account detail; the check button sends the trimmed text and empties the field.
 */
@Composable
private fun AccountField(label: String, onSave: (String) -> Unit) {
    // Each AccountField remembers its own text, so the username and email fields are edited
    // independently of each other.
    val value = remember { mutableStateOf("") }
    // The check button is enabled only while the text is not blank. For example, "   " leaves the
    // button disabled, so whitespace alone is never sent to onSave.
    CustomTextField(
        value = value.value,
        onValueChange = { value.value = it },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
        label = { Text(label) },
        singleLine = true,
        trailingIcon = {
            IconButton(onClick = { onSave(value.value.trim()); value.value = "" }, enabled = value.value.isNotBlank()) {
                // The save string is used as the icon's content description, which gives the check
                // button an accessible label.
                Icon(Icons.Rounded.Check, contentDescription = Res.string.save)
            }
        },
    )
}

/*
 * Builds the account registration screen: it owns a RegisterViewModel, renders its state as
 * username, email and password fields, and sends each edit and the register tap back to it as
 * inputs. The view model lives in the composition's coroutine scope. Its event handler gets the
 * shared router and a callback that turns the Success notification into a snackbar. The duplicate
 * and invalid-input flags in the state add error texts under the fields. A second button asks the
 * router to go to the login destination.
 */
package se.misavex.app.ui.register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.components.icons.visibility
import se.misavex.app.components.icons.visibilityOff
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.app.util.Snackbar
import se.misavex.appResources.Res
import se.misavex.feature.register.RegisterContract
import se.misavex.feature.register.RegisterViewModel
import se.misavex.router.AppScreen

/**
 * The router is passed both into the view model's event handler and used directly by the login
 * button, so both paths drive the same navigation stack.
 */
@Composable
fun RegisterContent(
    router: RouterViewModel
) {
    // This scope is cancelled when the composable leaves the composition, which also ends the view
    // model built on it.
    val scope = rememberCoroutineScope()

    val snackHostState = remember { SnackbarHostState() }
    // Keying remember on the scope builds the view model once per scope rather than on every
    // recomposition. A fresh instance would drop the entered text and any register request still
    // running.
    val vm = remember(scope) {
        RegisterViewModel(
            coroutineScope = scope,
            eventHandler = RegisterEventHandler(
                router = router,
                onNotification = { notification ->
                    when (notification) {
                        // Success is the only notification handled here. The snackbar is launched
                        // in the same composition scope, so it does not outlive the screen.
                        RegisterContract.Notifications.Success -> {
                            Snackbar.show(
                                snackHostState = snackHostState,
                                scope = scope,
                                message = Res.string.register_success
                            )
                        }
                    }
                }
            )
        )
    }
    // Each state the view model emits recomposes the screen, and the fields, flags and messages
    // below are all read from this one value.
    val state by vm.observeStates().collectAsState()

    // Password visibility is kept only in this composable, not in the view model, and starts
    // hidden. It lasts only while the composable stays in the composition.
    var passwordVisibility by remember { mutableStateOf(false) }

    Scaffold(
        snackbarHost = { SnackbarHost(snackHostState) }
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = Res.string.create_account,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.titleMedium
                )

                Spacer(Modifier.weight(1f))
            }

            // The field shows state.username, so typed text only appears after the view model
            // handles UsernameChanged and emits a new state. Email and password follow the same
            // round trip.
            CustomTextField(
                value = state.username,
                onValueChange = {
                    vm.trySend(RegisterContract.Inputs.UsernameChanged(it))
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                label = { Text(Res.string.username) },
                singleLine = true
            )

            CustomTextField(
                value = state.email,
                onValueChange = {
                    vm.trySend(RegisterContract.Inputs.EmailChanged(it))
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                label = { Text(Res.string.email) },
                singleLine = true
            )

            // When passwordVisibility is true the text is shown plainly; otherwise each character
            // is masked by the password transformation.
            CustomTextField(
                value = state.password,
                onValueChange = {
                    vm.trySend(RegisterContract.Inputs.PasswordChanged(it))
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                label = { Text(Res.string.password) },
                visualTransformation = if (passwordVisibility) {
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                trailingIcon = {
                    IconButton(onClick = { passwordVisibility = !passwordVisibility }) {
                        // The icon shows the action a tap will take: visibilityOff while the
                        // password is visible, visibility while it is masked.
                        val icon = if (passwordVisibility) {
                            Icons.Rounded.visibilityOff
                        } else {
                            Icons.Rounded.visibility
                        }
                        Icon(
                            imageVector = icon,
                            contentDescription = if (passwordVisibility) "Hide password" else "Show password"
                        )
                    }
                },
                singleLine = true
            )

            // This message stays shown as long as the view model keeps duplicate set, which it
            // clears or keeps after later inputs.
            if (state.duplicate) {
                Text(
                    text = Res.string.username_or_email_already_taken,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // Shown on its own or together with the duplicate message, because the two flags are
            // checked separately.
            if(state.invalidInput) {
                Text(
                    text = Res.string.invalid_input,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // Register only sends an input. The result comes back either as state flags shown
            // above or as the Success notification that opens the snackbar.
            Button(
                onClick = {
                    vm.trySend(RegisterContract.Inputs.Register)
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) {
                Text(Res.string.register)
            }

            // Remembering the lambda keyed on router hands Button the same instance on each
            // recomposition until the router changes.
            val onClick = remember(router) {
                { router.trySend(RouterContract.Inputs.GoToDestination(AppScreen.Login.routerFormat)) }
            }

            // Secondary container colours, with the matching content colour, set this navigation
            // button apart from the primary register button.
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondary,
                    contentColor = contentColorFor(MaterialTheme.colorScheme.secondary)
                )
            ) {
                Text(Res.string.login)
            }
        }
    }
}

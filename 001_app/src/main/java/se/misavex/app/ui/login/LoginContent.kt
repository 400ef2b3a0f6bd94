/*
 * Builds the login screen as a Compose UI whose text fields and login button send inputs to a
 * LoginViewModel, and which redraws from each state that view model emits. The view model is built
 * with the composition's coroutine scope and a LoginEventHandler holding the router and a callback
 * that shows a snackbar for a LoginFailed notification. The register button skips the view model
 * and sends a GoToDestination input straight to the router. Password visibility is local UI state
 * that never reaches the view model.
 */
package se.misavex.app.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import se.misavex.app.components.icons.Visibility
import se.misavex.app.components.icons.VisibilityOff
import se.misavex.app.components.widgets.CustomTextField
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.app.util.Snackbar
import se.misavex.appResources.Res
import se.misavex.feature.login.LoginContract
import se.misavex.feature.login.LoginViewModel
import se.misavex.router.AppScreen

@Composable
fun LoginContent(router: RouterViewModel) {

    val scope = rememberCoroutineScope()
    val snackHostState = remember { SnackbarHostState() }
    // Keyed on scope alone, and rememberCoroutineScope returns the same scope for the
    // composition's life, so one view model is kept across recompositions.
    val vm = remember(scope) {
        LoginViewModel(
            coroutineScope = scope,
            eventHandler = LoginEventHandler(
                router = router,
                onNotification = {
                    if (it is LoginContract.Notifications.LoginFailed) {
                        // Only LoginFailed produces a snackbar; any other notification is ignored
                        // here.
                        Snackbar.show(
                            snackHostState = snackHostState,
                            scope = scope,
                            message = Res.string.login_failed
                        )
                    }
                }
            )
        )
    }
    // Each state the view model emits recomposes the fields, error flags and error text below.
    val state by vm.observeStates().collectAsState()

    // Plain remember, so the flag resets to hidden when this content leaves composition and is not
    // kept across configuration changes.
    var passwordVisibility by remember { mutableStateOf(false) }

    Scaffold(
        snackbarHost = { SnackbarHost(hostState = snackHostState) },
    ) { paddingValues ->
        val onRegister = remember(router) {{ router.trySend(RouterContract.Inputs.GoToDestination(AppScreen.Register.routerFormat)) }}
        // onRegister above is remembered per router, so recompositions pass the button the same
        // lambda.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                Text(
                    text = Res.string.welcome_back,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.titleMedium
                )
                // The weighted spacer takes the width left over after the title.
                Spacer(modifier = Modifier.weight(1f))
            }
            // The field shows state.usernameOrEmail, so typed text appears only after
            // UsernameChanged yields a new state.
            CustomTextField(
                value = state.usernameOrEmail,
                onValueChange = { vm.trySend(LoginContract.Inputs.UsernameChanged(it)) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                label = { Text(text = Res.string.username) },
                isError = state.wrongCredentials,
                singleLine = true
            )

            // Masking applies to display only; state.password holds the unmasked text.
            val visualTransformation: VisualTransformation = if (passwordVisibility) VisualTransformation.None else PasswordVisualTransformation()

            CustomTextField(
                value = state.password,
                onValueChange = { vm.trySend(LoginContract.Inputs.PasswordChanged(it)) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                label = { Text(text = Res.string.password) },
                trailingIcon = {
                    IconButton(onClick = { passwordVisibility = !passwordVisibility }) {
                        // Icon and description describe the action a tap will take: while the
                        // password is shown, they offer to hide it.
                        Icon(
                            if (passwordVisibility) Icons.Rounded.VisibilityOff else Icons.Rounded.Visibility,
                            contentDescription = if (passwordVisibility) "Hide password" else "Show password"
                        )
                    }
                },
                isError = state.wrongCredentials,
                visualTransformation = visualTransformation,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password
                ),
                singleLine = true
            )

            // Shown only while the state reports wrong credentials, and it also drives the isError
            // flag on both fields.
            if (state.wrongCredentials) {
                Text(
                    text = Res.string.wrong_credentials,
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // Login carries no field values; the text reached the view model earlier through the
            // Changed inputs.
            Button(
                onClick = { vm.trySend(LoginContract.Inputs.Login) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                Text(text = Res.string.login)
            }
            // The secondary container colour, with contentColorFor picking a matching text colour,
            // marks this as a separate action from login.
            Button(
                onClick = onRegister,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondary,
                    contentColor = contentColorFor(MaterialTheme.colorScheme.secondary)
                )
            ) {
                Text(text = Res.string.register)
            }
        }
    }

}

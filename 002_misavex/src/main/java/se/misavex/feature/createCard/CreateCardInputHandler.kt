package se.misavex.feature.createCard

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope

internal class CreateCardInputHandler :
    InputHandler<CreateCardContract.Inputs, CreateCardContract.Events, CreateCardContract.State> {

    override suspend fun InputHandlerScope<CreateCardContract.Inputs, CreateCardContract.Events, CreateCardContract.State>.handleInput(
        input: CreateCardContract.Inputs
    ) {
        // GoBack is reposted as an event so the event handler does the navigation. SetLoading
        // replaces only the loading flag.
        when (input) {
            is CreateCardContract.Inputs.GoBack -> postEvent(CreateCardContract.Events.GoBack)
            is CreateCardContract.Inputs.SetLoading -> updateState { it.copy(loading = input.loading) }
            else -> Unit
        }
    }
}

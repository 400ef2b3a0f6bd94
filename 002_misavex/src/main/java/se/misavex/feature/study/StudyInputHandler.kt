/*
 * Handles study screen inputs: going back becomes a GoBack event, and choosing a tab updates state
 * before notifying the injected callback.
 */
package se.misavex.feature.study

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import se.misavex.feature.study.StudyContract.Events
import se.misavex.feature.study.StudyContract.Inputs
import se.misavex.feature.study.StudyContract.State

class StudyInputHandler(
    private val onTabChange: (StudyTab) -> Unit,
) : InputHandler<Inputs, Events, State> {

    override suspend fun InputHandlerScope<Inputs, Events, State>.handleInput(
        input: Inputs
    ) = when (input) {
        Inputs.GoBack -> postEvent(Events.GoBack)
        is Inputs.SetTab -> {
            // The state is updated first, so the callback runs only after the new tab is already
            // set.
            updateState { it.copy(tab = input.tab) }
            onTabChange(input.tab)
        }
    }
}

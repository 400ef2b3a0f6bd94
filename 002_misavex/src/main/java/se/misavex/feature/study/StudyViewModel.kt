/*
 * Builds the study view model from a starting tab, a tab-change callback and an event handler,
 * wiring them into one Ballast configuration that runs in the given coroutine scope.
 */
package se.misavex.feature.study

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.core.BasicViewModel
import com.copperleaf.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.feature.study.StudyContract.Events
import se.misavex.feature.study.StudyContract.Inputs
import se.misavex.feature.study.StudyContract.State

class StudyViewModel(
    coroutineScope: CoroutineScope,
    tab: StudyTab,
    onTabChange: (StudyTab) -> Unit,
    eventHandler: EventHandler<Inputs, Events, State>,
) : BasicViewModel<Inputs, Events, State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = State(tab),
            inputHandler = StudyInputHandler(onTabChange),
            name = "Study",
        )
        .build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope,
)

/*
 * Builds the Ballast view model for the study menu. Inputs go to a new StudyMenuInputHandler, and
 * the events it posts reach the given event handler, all running in the supplied coroutine scope.
 */
package se.misavex.feature.studyMenu

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.withViewModel
import com.copperleaf.ballast.core.BasicViewModel
import kotlinx.coroutines.CoroutineScope

class StudyMenuViewModel(
    coroutineScope: CoroutineScope,
    eventHandler: EventHandler<StudyMenuContract.Inputs, StudyMenuContract.Events, StudyMenuContract.State>,
) : BasicViewModel<StudyMenuContract.Inputs, StudyMenuContract.Events, StudyMenuContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = StudyMenuContract.State(),
            inputHandler = StudyMenuInputHandler(),
            name = "StudyMenu",
        )
        .build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope,
)

/*
 * Creates the bookmarks view model with default state and a stateless input handler, passing the
 * caller's event handler and coroutine scope to Ballast.
 */
package se.misavex.feature.studyBookmarks

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.core.BasicViewModel
import com.copperleaf.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.feature.studyBookmarks.StudyBookmarksContract.Events
import se.misavex.feature.studyBookmarks.StudyBookmarksContract.Inputs
import se.misavex.feature.studyBookmarks.StudyBookmarksContract.State

class StudyBookmarksViewModel(
    coroutineScope: CoroutineScope,
    eventHandler: EventHandler<Inputs, Events, State>,
) : BasicViewModel<Inputs, Events, State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = State(),
            inputHandler = StudyBookmarksInputHandler(),
            name = "StudyBookmarks",
        )
        .build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope,
)

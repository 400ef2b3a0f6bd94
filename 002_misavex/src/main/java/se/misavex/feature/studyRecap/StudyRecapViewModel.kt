/*
 * Builds the study recap view model from a Ballast configuration named StudyRecap. It joins one
 * State, read from StudyRepo at construction, with the input handler, and it passes events to the
 * supplied handler inside the given coroutine scope.
 */
package se.misavex.feature.studyRecap

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.core.BasicViewModel
import com.copperleaf.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope

class StudyRecapViewModel(
	coroutineScope: CoroutineScope,
	eventHandler: EventHandler<StudyRecapContract.Inputs, StudyRecapContract.Events, StudyRecapContract.State>
) : BasicViewModel<StudyRecapContract.Inputs, StudyRecapContract.Events, StudyRecapContract.State>(
	config = BallastViewModelConfiguration.Builder()
		.withViewModel(
			StudyRecapContract.State(),
			StudyRecapInputHandler(),
			"StudyRecap"
		)
		.build(),
	eventHandler = eventHandler,
	coroutineScope = coroutineScope
)

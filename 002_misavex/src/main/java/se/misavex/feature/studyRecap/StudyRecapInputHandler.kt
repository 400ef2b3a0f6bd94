/*
 * Handles study recap inputs by doing nothing: handleInput has an empty body, so no input changes
 * the state or sends an event.
 */
package se.misavex.feature.studyRecap

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope

class StudyRecapInputHandler : InputHandler<StudyRecapContract.Inputs, StudyRecapContract.Events, StudyRecapContract.State> {
	override suspend fun InputHandlerScope<StudyRecapContract.Inputs, StudyRecapContract.Events, StudyRecapContract.State>.handleInput(
		input: StudyRecapContract.Inputs
	) {

	}

}

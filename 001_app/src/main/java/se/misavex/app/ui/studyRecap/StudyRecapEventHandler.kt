/*
 * Accepts every study-recap event and does nothing with it. Unlike the study-mode handlers, it
 * takes no router and so cannot navigate.
 */
package se.misavex.app.ui.studyRecap

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import se.misavex.feature.studyRecap.StudyRecapContract

class StudyRecapEventHandler() : EventHandler<StudyRecapContract.Inputs, StudyRecapContract.Events, StudyRecapContract.State> {
    override suspend fun EventHandlerScope<StudyRecapContract.Inputs, StudyRecapContract.Events, StudyRecapContract.State>.handleEvent(
        event: StudyRecapContract.Events
    ) {
    }
}

/*
 * Declares the study screen's state, the inputs it accepts and the events it emits.
 */
package se.misavex.feature.study

object StudyContract {

    data class State(val tab: StudyTab)

    sealed interface Inputs {
        data object GoBack : Inputs
        data class SetTab(val tab: StudyTab) : Inputs
    }

    sealed interface Events {
        data object GoBack : Events
    }
}

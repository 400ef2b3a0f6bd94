package se.misavex.feature.account

import com.copperleaf.ballast.InputHandlerScope
import se.misavex.feature.account.AccountContract.Events
import se.misavex.feature.account.AccountContract.Inputs
import se.misavex.feature.account.AccountContract.State

/**
 * Short name for the receiver type that AccountInputHandler spells out in full.
 */
typealias InputScope = InputHandlerScope<Inputs, Events, State>

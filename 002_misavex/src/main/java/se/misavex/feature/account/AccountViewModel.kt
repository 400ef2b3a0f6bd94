/*
 * Builds the account screen's Ballast view model, starting from a default State and routing every
 * input to AccountInputHandler. Events that the handler posts go to the supplied eventHandler, and
 * the view model runs in the given coroutineScope.
 */
package se.misavex.feature.account

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.core.BasicViewModel
import com.copperleaf.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope

class AccountViewModel(
    coroutineScope: CoroutineScope,
    eventHandler: EventHandler<AccountContract.Inputs, AccountContract.Events, AccountContract.State>
) : BasicViewModel<AccountContract.Inputs, AccountContract.Events, AccountContract.State>(
    config = BallastViewModelConfiguration.Builder()
        .withViewModel(
            initialState = AccountContract.State(),
            inputHandler = AccountInputHandler(),
            name = "Account",
        )
        .build(),
    eventHandler = eventHandler,
    coroutineScope = coroutineScope
)

package se.misavex.feature.marketplace

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.build
import com.copperleaf.ballast.core.BasicViewModel
import com.copperleaf.ballast.withViewModel
import kotlinx.coroutines.CoroutineScope
import se.misavex.util.ScreenState

/**
 * A null title or tags becomes an empty string or empty list, so State never holds null for them.
 * The screen starts as Loading until the first search replaces it with Success or Error.
 */
class MarketplaceViewModel(
    coroutineScope: CoroutineScope,
    title: String?,
    tags: List<String>?,
    eventHandler: EventHandler<MarketplaceContract.Inputs, MarketplaceContract.Events, MarketplaceContract.State>,
) : BasicViewModel<MarketplaceContract.Inputs, MarketplaceContract.Events, MarketplaceContract.State>(
        config =
            BallastViewModelConfiguration
                .Builder()
                .withViewModel(
                    inputHandler = MarketplaceInputHandler(),
                    initialState =
                        MarketplaceContract.State(
                            screenState = ScreenState.Loading,
                            tags = tags ?: listOf(),
                            title = title ?: "",
                        ),
                    name = "Marketplace",
                ).build(),
        eventHandler = eventHandler,
        coroutineScope = coroutineScope,
    )

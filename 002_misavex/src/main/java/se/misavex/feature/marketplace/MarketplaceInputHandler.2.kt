package se.misavex.feature.marketplace

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import se.misavex.util.ScreenState

class MarketplaceInputHandler :
    InputHandler<MarketplaceContract.Inputs, MarketplaceContract.Events, MarketplaceContract.State> {
    override suspend fun InputHandlerScope<MarketplaceContract.Inputs, MarketplaceContract.Events, MarketplaceContract.State>.handleInput(
        input: MarketplaceContract.Inputs,
    ) {
        when (input) {
            is MarketplaceContract.Inputs.GetEntries -> {}

            is MarketplaceContract.Inputs.OnLoaded -> updateState {
                it.copy(
                    state =
                        ScreenState.Content(
                            deck = info(input.copyDeck),
                            totalPages = input.totalPages,
                            isFirstFetchLoading = false,
                        ),
                )
            }

            is MarketplaceContract.Inputs.OnLoadingError -> updateState { it.copy(error = input.message) }

            is MarketplaceContract.Inputs.Initialize -> {
                // Title, tags and the loading flag are set before GetEntries is queued, so that
                // input sees the new values.
                updateState { it.copy(title = input.title, tags = input.tags, loading = true) }
                sendInput(MarketplaceContract.Inputs.GetEntries())
            }
        }
    }
}

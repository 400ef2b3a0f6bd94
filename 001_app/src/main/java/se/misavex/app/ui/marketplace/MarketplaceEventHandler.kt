/*
 * Forwards the marketplace feature's navigation events to the app router, turning each destination
 * into a GoToDestination input that the router matches against its routing table.
 */
package se.misavex.app.ui.marketplace

import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.navigation.routing.RouterContract
import se.misavex.app.ui.router.RouterViewModel
import se.misavex.feature.marketplace.MarketplaceContract

class MarketplaceEventHandler(
    private val router: RouterViewModel
) : EventHandler<MarketplaceContract.Inputs, MarketplaceContract.Events, MarketplaceContract.State> {

    override suspend fun EventHandlerScope<MarketplaceContract.Inputs, MarketplaceContract.Events, MarketplaceContract.State>.handleEvent(
        event: MarketplaceContract.Events
    ) {
        when (event) {
            is MarketplaceContract.Events.NavigateTo -> {
                // The destination passes through untouched. If it names no known route, the router
                // decides the outcome, not this handler.
                router.trySend(RouterContract.Inputs.GoToDestination(event.destination))
            }
        }
    }
    
}

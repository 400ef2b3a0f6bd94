/*
 * Builds the app-wide router, a Ballast view model whose state is a back stack of AppScreen routes
 * that starts at DeckList. Feature event handlers drive it by sending GoToDestination and GoBack
 * inputs. When it is constructed, it also registers a GraphQL.goToLogin callback, so the
 * repository layer can send the user to the login screen without holding a router reference.
 */
package se.misavex.app.ui.router

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.build
import com.copperleaf.ballast.core.BasicViewModel
import com.copperleaf.ballast.navigation.routing.RouterContract
import com.copperleaf.ballast.navigation.routing.RoutingTable
import com.copperleaf.ballast.navigation.routing.build
import com.copperleaf.ballast.navigation.routing.directions
import com.copperleaf.ballast.navigation.routing.fromEnum
import com.copperleaf.ballast.navigation.vm.withRouter
import kotlinx.coroutines.CoroutineScope
import se.misavex.repository.graphql.GraphQL
import se.misavex.router.AppScreen

class RouterViewModel(viewModelScope: CoroutineScope, platform: String) :
    BasicViewModel<RouterContract.Inputs<AppScreen>, RouterContract.Events<AppScreen>, RouterContract.State<AppScreen>>(
        config = BallastViewModelConfiguration.Builder().withRouter(
            RoutingTable.fromEnum(AppScreen.entries.toTypedArray()),
            AppScreen.DeckList
        ).build(),
        eventHandler = object : EventHandler<RouterContract.Inputs<AppScreen>, RouterContract.Events<AppScreen>, RouterContract.State<AppScreen>> {
            /**
             * Router events are received, but this handler does nothing with them.
             */
            override suspend fun EventHandlerScope<RouterContract.Inputs<AppScreen>, RouterContract.Events<AppScreen>, RouterContract.State<AppScreen>>.handleEvent(
                event: RouterContract.Events<AppScreen>
            ) {

            }
        },
        coroutineScope = viewModelScope,
    ) {
    init {
        // The lambda captures this view model, so whatever invokes GraphQL.goToLogin pushes Login
        // onto this router. directions().build() turns the enum entry into the route string that
        // GoToDestination expects.
        GraphQL.goToLogin = {
            trySend(RouterContract.Inputs.GoToDestination(AppScreen.Login.directions().build()))
        }
    }

}

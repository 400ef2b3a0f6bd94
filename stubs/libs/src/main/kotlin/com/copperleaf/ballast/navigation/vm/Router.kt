/*
 * Stand-in for Ballast navigation's router view model configuration (see com.copperleaf.ballast):
 * a back stack of destinations, changed by GoToDestination, ReplaceTopDestination and GoBack.
 */
package com.copperleaf.ballast.navigation.vm

import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.navigation.routing.Destination
import com.copperleaf.ballast.navigation.routing.Route
import com.copperleaf.ballast.navigation.routing.RouterContract.Events
import com.copperleaf.ballast.navigation.routing.RouterContract.Inputs
import com.copperleaf.ballast.navigation.routing.RouterContract.State
import com.copperleaf.ballast.navigation.routing.RoutingTable
import com.copperleaf.ballast.withViewModel

fun <T : Route> BallastViewModelConfiguration.Builder.withRouter(routingTable: RoutingTable<T>, initialRoute: T?) =
    withViewModel(State(routingTable, listOfNotNull(initialRoute?.let { Destination(it) })), RouterInputHandler(), "Router")

private class RouterInputHandler<T : Route> : InputHandler<Inputs<T>, Events<T>, State<T>> {
    override suspend fun InputHandlerScope<Inputs<T>, Events<T>, State<T>>.handleInput(input: Inputs<T>) = updateState { state ->
        fun find(destination: String) =
            requireNotNull(state.routingTable.findMatch(destination)) { "No route matches $destination" }
        when (input) {
            is Inputs.GoToDestination -> state.copy(backstack = state.backstack + find(input.destination))
            is Inputs.ReplaceTopDestination -> state.copy(backstack = state.backstack.dropLast(1) + find(input.destination))
            // The first destination stays, so there is always one to show.
            is Inputs.GoBack -> state.copy(backstack = state.backstack.take(maxOf(1, state.backstack.size - input.numPops)))
        }
    }
}

/*
 * Stand-in for the Ballast MVI library (core), which the registry does not serve. It holds only the
 * members that this project calls, in the forms it calls them.
 */
package com.copperleaf.ballast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

@RequiresOptIn
annotation class ExperimentalBallastApi

/** Marks how inputs are taken; the view model always handles them one at a time, in order. */
interface InputStrategy

interface InputHandler<Inputs : Any, Events : Any, State : Any> {
    suspend fun InputHandlerScope<Inputs, Events, State>.handleInput(input: Inputs)
}

interface EventHandler<Inputs : Any, Events : Any, State : Any> {
    suspend fun EventHandlerScope<Inputs, Events, State>.handleEvent(event: Events)
}

interface InputHandlerScope<Inputs : Any, Events : Any, State : Any> {
    suspend fun getCurrentState(): State

    suspend fun updateState(block: (State) -> State)

    suspend fun postEvent(event: Events)

    /** Runs [block] beside the input queue; a new job with the same [id] replaces a running one. */
    fun sideJob(id: String, block: suspend SideJobScope<Inputs, Events, State>.() -> Unit)

    suspend fun <R> withState(block: suspend State.() -> R): R = getCurrentState().block()
}

interface SideJobScope<Inputs : Any, Events : Any, State : Any> : CoroutineScope {
    suspend fun postInput(input: Inputs)

    suspend fun postEvent(event: Events)
}

interface EventHandlerScope<Inputs : Any, Events : Any, State : Any>

interface BallastViewModel<Inputs : Any, Events : Any, State : Any> {
    fun observeStates(): StateFlow<State>

    /** Queues [element]; it is handled after every input queued before it. */
    fun trySend(element: Inputs)
}

class BallastViewModelConfiguration<Inputs : Any, Events : Any, State : Any>(
    val initialState: State,
    val inputHandler: InputHandler<Inputs, Events, State>,
    val name: String,
    val inputStrategy: InputStrategy?,
) {
    class Builder {
        var inputStrategy: InputStrategy? = null
    }

    class TypedBuilder<Inputs : Any, Events : Any, State : Any>(
        val builder: Builder,
        val initialState: State,
        val inputHandler: InputHandler<Inputs, Events, State>,
        val name: String,
    )
}

fun <Inputs : Any, Events : Any, State : Any> BallastViewModelConfiguration.Builder.withViewModel(
    initialState: State,
    inputHandler: InputHandler<Inputs, Events, State>,
    name: String,
): BallastViewModelConfiguration.TypedBuilder<Inputs, Events, State> =
    BallastViewModelConfiguration.TypedBuilder(this, initialState, inputHandler, name)

fun <Inputs : Any, Events : Any, State : Any> BallastViewModelConfiguration.TypedBuilder<Inputs, Events, State>.build() =
    BallastViewModelConfiguration(initialState, inputHandler, name, builder.inputStrategy)

/*
 * Stand-in for Ballast's BasicViewModel and FifoInputStrategy (see com.copperleaf.ballast). Inputs
 * are handled one at a time, in order, on the given scope; events go to the EventHandler; side jobs
 * run by key. A failing handler is reported on stderr and the view model goes on.
 */
package com.copperleaf.ballast.core

import com.copperleaf.ballast.BallastViewModel
import com.copperleaf.ballast.BallastViewModelConfiguration
import com.copperleaf.ballast.EventHandler
import com.copperleaf.ballast.EventHandlerScope
import com.copperleaf.ballast.InputHandlerScope
import com.copperleaf.ballast.InputStrategy
import com.copperleaf.ballast.SideJobScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * BasicViewModel never reads config.inputStrategy, so in this stub every view model handles its
 * inputs one at a time and in order. In Ballast, a strategy such as LifoInputStrategy instead
 * cancels the input being handled when a new one arrives.
 */
class FifoInputStrategy : InputStrategy

open class BasicViewModel<Inputs : Any, Events : Any, State : Any>(
    private val config: BallastViewModelConfiguration<Inputs, Events, State>,
    private val eventHandler: EventHandler<Inputs, Events, State>,
    private val coroutineScope: CoroutineScope,
) : BallastViewModel<Inputs, Events, State> {
    private val state = MutableStateFlow(config.initialState)
    private val inputs = Channel<Inputs>(Channel.UNLIMITED)
    private val events = Channel<Events>(Channel.UNLIMITED)
    private val sideJobs = mutableMapOf<String, Job>()

    private val inputScope = object : InputHandlerScope<Inputs, Events, State> {
        override suspend fun getCurrentState() = state.value
        override suspend fun updateState(block: (State) -> State) = state.update(block)
        override suspend fun postEvent(event: Events) = events.send(event)
        override fun sideJob(id: String, block: suspend SideJobScope<Inputs, Events, State>.() -> Unit) {
            synchronized(sideJobs) {
                sideJobs.remove(id)?.cancel()
                sideJobs[id] = coroutineScope.launch {
                    val scope = object : SideJobScope<Inputs, Events, State>, CoroutineScope by this {
                        override suspend fun postInput(input: Inputs) = inputs.send(input)
                        override suspend fun postEvent(event: Events) = events.send(event)
                    }
                    report("side job $id") { scope.block() }
                }
            }
        }
    }

    private val eventScope = object : EventHandlerScope<Inputs, Events, State> {}

    init {
        coroutineScope.launch {
            for (input in inputs) report("input $input") { with(config.inputHandler) { inputScope.handleInput(input) } }
        }
        coroutineScope.launch {
            for (event in events) report("event $event") { with(eventHandler) { eventScope.handleEvent(event) } }
        }
    }

    override fun observeStates(): StateFlow<State> = state

    override fun trySend(element: Inputs) {
        inputs.trySend(element)
    }

    private suspend fun report(what: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            System.err.println("${config.name}: $what failed: $e")
            e.printStackTrace()
        }
    }
}

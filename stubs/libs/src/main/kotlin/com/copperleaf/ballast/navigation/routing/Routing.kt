/*
 * Stand-in for Ballast navigation's routing (see com.copperleaf.ballast). A route format is a path
 * with query parameters, "{!}" required and "{?}" optional: "/deck?id={!}&language={?}".
 * Destination strings are built with directions()/queryParameter()/build() and matched back here.
 */
package com.copperleaf.ballast.navigation.routing

import java.net.URLDecoder
import java.net.URLEncoder

interface RouteAnnotation

class RouteMatcher private constructor(val path: String, val required: Set<String>, val optional: Set<String>) {
    /**
     * The path is compared as exact text. Ballast's routing fills path parameters such as
     * /post/{id}, but here a format with braces in its path matches only that literal string.
     */
    fun matches(path: String, query: Map<String, List<String>>) =
        path == this.path && query.keys.containsAll(required) && (required + optional).containsAll(query.keys)

    companion object {
        fun create(routeFormat: String): RouteMatcher {
            val (path, query) = splitQuery(routeFormat)
            val parameters = query.mapValues { it.value.single() }
            return RouteMatcher(path, parameters.filterValues { it == "{!}" }.keys, parameters.filterValues { it == "{?}" }.keys)
        }
    }
}

interface Route {
    val matcher: RouteMatcher
    val annotations: Set<RouteAnnotation>
}

/** A destination: the route it matched and its query parameters. */
data class Destination<T : Route>(val route: T, val queryParameters: Map<String, List<String>> = emptyMap()) {
    fun optionalStringQuery(key: String): String? = queryParameters[key]?.firstOrNull()
}

class RoutingTable<T : Route>(private val routes: List<T>) {
    fun findMatch(destination: String): Destination<T>? {
        val (path, query) = splitQuery(destination)
        return routes.firstOrNull { it.matcher.matches(path, query) }?.let { Destination(it, query) }
    }

    companion object
}

fun <T> RoutingTable.Companion.fromEnum(enumValues: Array<T>): RoutingTable<T> where T : Enum<T>, T : Route =
    RoutingTable(enumValues.toList())

fun <T : Route> T.directions(): Destination<T> = Destination(this)

fun <T : Route> Destination<T>.queryParameter(key: String, vararg values: String) =
    copy(queryParameters = queryParameters + (key to values.toList()))

fun <T : Route> Destination<T>.queryParameters(queryMap: Map<String, List<String>>) =
    copy(queryParameters = queryParameters + queryMap)

fun <T : Route> Destination<T>.build(): String =
    route.matcher.path + queryParameters.entries
        .flatMap { (key, values) -> values.map { "${encode(key)}=${encode(it)}" } }
        .joinToString("&").let { if (it.isEmpty()) "" else "?$it" }

private fun encode(text: String) = URLEncoder.encode(text, Charsets.UTF_8)

private fun splitQuery(text: String): Pair<String, Map<String, List<String>>> {
    val path = text.substringBefore('?')
    val query = text.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
        .map { URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8) }
        .groupBy({ it.first }, { it.second })
    return path to query
}

object RouterContract {
    data class State<T : Route>(val routingTable: RoutingTable<T>, val backstack: List<Destination<T>> = emptyList()) {
        val currentDestinationOrNull: Destination<T>? get() = backstack.lastOrNull()
    }

    sealed class Inputs<T : Route> {
        data class GoToDestination<T : Route>(val destination: String) : Inputs<T>()
        data class ReplaceTopDestination<T : Route>(val destination: String) : Inputs<T>()
        data class GoBack<T : Route>(val numPops: Int = 1) : Inputs<T>()
    }

    sealed interface Events<T : Route>
}

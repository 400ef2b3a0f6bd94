/*
 * A small stand-in of the app's GraphQL backend for local runs and tests: graphql-java behind the
 * JDK's HTTP server on 127.0.0.1, the schema in schema.graphql, the data in memory (Store.kt).
 * Run main() (port from -Dbackend.port or BACKEND_PORT) or start it in-process with Backend.start().
 */
package stub.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.ErrorType
import graphql.GraphQLError
import graphql.Scalars
import graphql.execution.DataFetcherExceptionHandlerResult
import graphql.language.InterfaceTypeDefinition
import graphql.language.SourceLocation
import graphql.language.UnionTypeDefinition
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.TypeResolver
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.TypeRuntimeWiring
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.CompletableFuture

class Backend private constructor(private val server: HttpServer) {
    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port/graphql"

    fun stop() = server.stop(0)

    companion object {
        /** The app's version (001_app's util/Version.kt), so the version check finds no update. */
        const val DESKTOP_VERSION = "1.2.6"

        /** Serves a fresh, empty store on 127.0.0.1:[port]; port 0 takes a free one. */
        fun start(port: Int = 0, desktopVersion: String = DESKTOP_VERSION): Backend {
            val graphQL = graphQL(Store(desktopVersion))
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            // The default executor is the server's one thread, so the store sees one request at a time.
            server.createContext("/graphql") { exchange -> exchange.use { serve(it, graphQL) } }
            server.start()
            return Backend(server)
        }
    }
}

fun main() {
    val setting = { property: String, env: String -> System.getProperty(property) ?: System.getenv(env) }
    val backend = Backend.start(
        port = setting("backend.port", "BACKEND_PORT")?.toInt() ?: 8080,
        desktopVersion = setting("backend.desktopVersion", "BACKEND_DESKTOP_VERSION") ?: Backend.DESKTOP_VERSION,
    )
    println("Backend stand-in serving ${backend.url}")
}

private fun serve(exchange: HttpExchange, graphQL: GraphQL) {
    if (exchange.requestMethod != "POST") return exchange.sendResponseHeaders(405, -1)
    val request = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject }
        .getOrNull() ?: return exchange.sendResponseHeaders(400, -1)
    // "Bearer " with an empty token (after logout) counts as no token.
    val token = exchange.requestHeaders.getFirst("Authorization")
        ?.takeIf { it.startsWith("Bearer") }?.removePrefix("Bearer")?.trim()?.ifEmpty { null }
    @Suppress("UNCHECKED_CAST")
    val input = ExecutionInput.newExecutionInput()
        .query(plain(request["query"]) as? String ?: "")
        .operationName(plain(request["operationName"]) as? String)
        .variables(plain(request["variables"]) as? Map<String, Any?> ?: emptyMap())
        .graphQLContext { context -> token?.let { context.of("token", it) } }
        .build()
    val body = json(graphQL.execute(input).toSpecification()).toString().toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(200, body.size.toLong())
    exchange.responseBody.write(body)
}

private fun plain(element: JsonElement?): Any? = when (element) {
    null, JsonNull -> null
    is JsonObject -> element.mapValues { plain(it.value) }
    is JsonArray -> element.map(::plain)
    is JsonPrimitive -> if (element.isString) element.content else element.booleanOrNull ?: element.intOrNull ?: element.doubleOrNull
}

private fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is Map<*, *> -> JsonObject(value.entries.associate { (key, item) -> key.toString() to json(item) })
    is Iterable<*> -> JsonArray(value.map(::json))
    is Boolean -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    else -> JsonPrimitive(value.toString())
}

/** Output only (no argument takes one): YYYY-MM-DDTHH:MM:SS, seconds always written. */
private val localDateTime: GraphQLScalarType = GraphQLScalarType.newScalar().name("LocalDateTime")
    .coercing(object : Coercing<LocalDateTime, String> {
        private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        override fun serialize(value: Any, context: GraphQLContext, locale: Locale): String = format.format(value as LocalDateTime)
    }).build()

/** A fetcher's error under the exception's own message. (GraphqlErrorBuilder's self-typed generics crash the compiler.) */
private class FetchError(private val text: String, private val at: List<Any>) : GraphQLError {
    override fun getMessage() = text
    override fun getLocations(): List<SourceLocation>? = null
    override fun getErrorType() = ErrorType.DataFetchingException
    override fun getPath() = at
}

/** The schema wired to the store; each fetcher answers for the user of the request's token. */
private fun graphQL(store: Store): GraphQL {
    val registry = SchemaParser().parse(Backend::class.java.getResourceAsStream("/schema.graphql")!!.reader())
    // A union's member is the result's class name (they are named alike), or an Err's own type.
    val typeResolver = TypeResolver { env ->
        val result = env.getObject<Any>()!!
        env.schema.getObjectType((result as? Err)?.type ?: result::class.simpleName!!)
    }

    fun DataFetchingEnvironment.me() = store.viewer(graphQlContext.get<String>("token"))
    fun <T : Any> DataFetchingEnvironment.arg(name: String): T? = getArgument<T>(name)
    fun DataFetchingEnvironment.sortBy() = arg<Map<String, Any?>>("sortBy")

    /** A user's own fields: only that user may read them. */
    fun DataFetchingEnvironment.self(read: (User) -> Any): Any {
        val user = getSource<User>()!!
        return if (me()?.id == user.id) read(user) else unauthorized()
    }

    fun fields(type: String, vararg fetchers: Pair<String, (DataFetchingEnvironment) -> Any?>) =
        TypeRuntimeWiring.newTypeWiring(type).apply { fetchers.forEach { (name, fetch) -> dataFetcher(name, DataFetcher(fetch)) } }.build()

    val wiring = RuntimeWiring.newRuntimeWiring()
        .scalar(GraphQLScalarType.newScalar(Scalars.GraphQLString).name("UUID").description(null).build())
        .scalar(localDateTime)
        .type(fields("Query",
            "getCard" to { env -> store.getCard(env.me(), env.arg("id")!!) },
            "getDeck" to { env -> store.getDeck(env.me(), env.arg("id")!!) },
            "getDecks" to { env ->
                store.getDecks(env.me(), env.arg("afterId"), env.arg("limit"), env.sortBy(), env.arg("title"), env.arg("tags"), env.arg("user"))
            },
            "getUser" to { env -> env.me() ?: unauthorized() },
            "params" to { _ -> store.params() },
        ))
        .type(fields("Mutation",
            "authenticate" to { env -> store.authenticate(env.arg("emailOrUsername")!!, env.arg("password")!!) },
            "createUser" to { env -> store.createUser(env.arg("username")!!, env.arg("email")!!, env.arg("password")!!) },
            "updateUser" to { env -> store.updateUser(env.me(), env.arg("username"), env.arg("email"), env.arg("password")) },
            "createCards" to { env -> store.createCards(env.me(), env.arg("cards")!!) },
            "updateCard" to { env -> store.updateCard(env.me(), env.arg("id")!!, CARD_FIELDS.associateWith { env.arg<String>(it) }) },
            "deleteCard" to { env -> store.deleteCard(env.me(), env.arg("id")!!) },
            "autoCompleteCard" to { env -> store.autoComplete(env.me(), env.arg("word")!!, env.arg("translation"), env.arg("language")) },
            "answerCard" to { env -> store.answer(env.me(), env.arg("id")!!, env.arg("correct")!!) },
            "createDeck" to { env -> store.createDeck(env.me(), env.arg("title")!!, env.arg("public")) },
            "updateDeck" to { env ->
                store.updateDeck(env.me(), env.arg("id")!!, env.arg("title"), env.arg("description"), env.arg("public"))
            },
            "deleteDeck" to { env -> store.deleteDeck(env.me(), env.arg("id")!!) },
            "addCards" to { env -> store.addCards(env.me(), env.arg("id")!!, env.arg("cardIds")!!) },
            "removeCards" to { env -> store.removeCards(env.me(), env.arg("id")!!, env.arg("cardIds")!!) },
            "addTagsToDeck" to { env -> store.addTags(env.me(), env.arg("id")!!, env.arg("tags")!!) },
            "removeTagsFromDeck" to { env -> store.removeTags(env.me(), env.arg("id")!!, env.arg("tags")!!) },
            "fillTheGap" to { env -> store.fillTheGap(env.me(), env.arg("deckIds"), env.arg("language"), env.arg("count")!!) },
            "readingComprehension" to { env ->
                store.readingComprehension(env.me(), env.arg("deckIds"), env.arg("language"), env.arg("difficulty")!!, env.arg("wordCount")!!)
            },
        ))
        .type(fields("User",
            "userCards" to { env ->
                env.self { store.userCards(it, env.arg("afterId"), env.arg("limit"), env.sortBy(), env.arg("search"), env.arg("language")) }
            },
            "userDecks" to { env ->
                env.self { store.userDecks(it, env.arg("afterId"), env.arg("limit"), env.sortBy(), env.arg("title"), env.arg("tags")) }
            },
            "userLanguages" to { env -> env.self(store::userLanguages) },
            "userCardCount" to { env -> env.self(store::userCardCount) },
            "userDeckCount" to { env -> env.self(store::userDeckCount) },
        ))
        .type(fields("Card",
            *CARD_FIELDS.map { name -> name to { env: DataFetchingEnvironment -> env.getSource<Card>()!!.fields[name] } }.toTypedArray(),
            "user" to { env -> store.user(env.getSource<Card>()!!.ownerId) },
            "level" to { env -> store.level(env.me(), env.getSource()!!) },
            "attemptCount" to { env -> store.attemptCount(env.me(), env.getSource()!!) },
            "lastAttempt" to { env -> store.lastAttempt(env.me(), env.getSource()!!) },
        ))
        .type(fields("Deck",
            "cards" to { env -> store.deckCards(env.getSource()!!, env.arg("afterId"), env.arg("limit"), env.sortBy()) },
            "tags" to { env -> TagList(env.getSource<Deck>()!!.tags.toList()) },
            "user" to { env -> store.user(env.getSource<Deck>()!!.ownerId) },
            "progress" to { env -> store.progress(env.me(), env.getSource()!!) },
            "cardCount" to { env -> store.cardCount(env.getSource()!!) },
        ))
    val abstractTypes = registry.types().values.filter { it is UnionTypeDefinition || it is InterfaceTypeDefinition }.map { it.name }
    abstractTypes.forEach { wiring.type(TypeRuntimeWiring.newTypeWiring(it).typeResolver(typeResolver)) }

    return GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(registry, wiring.build()))
        // An error's message is the exception's own, so an unknown token reads exactly "Invalid token".
        .defaultDataFetcherExceptionHandler { params ->
            val error = FetchError(params.exception.message ?: params.exception.toString(), params.path.toList())
            CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(error).build())
        }
        .build()
}

/*
 * Wraps one Apollo client that runs GraphQL queries and mutations against a configurable endpoint
 * and returns their typed data. The bearer token is read from Settings at start-up, and setToken
 * and setEndpoint store the new value and then rebuild the client. Every call goes through
 * execute, which routes by operation type, checks the response for an invalid-token error that
 * triggers goToLogin, and then unwraps the data.
 */
package se.misavex.repository.graphql

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import se.misavex.repository.Settings

object GraphQL {
    private var endpoint: String = "https://api.app.example/graphql"
    private var token: String? = Settings.getString(Settings.Key.TOKEN)
    /**
     * This is a no-op until it is assigned, so a rejected token does nothing unless the UI sets
     * this callback.
     */
    var goToLogin: () -> Unit = {}

    fun setToken(token: String) {
        this.token = token
        Settings.putString(Settings.Key.TOKEN, token)
        client = buildClient()
    }

    fun setEndpoint(endpoint: String) {
        this.endpoint = endpoint
        client = buildClient()
    }

    /**
     * This must stay below endpoint and token, because property initializers run top to bottom and
     * buildClient reads both.
     */
    private var client: ApolloClient = buildClient()

    private fun buildClient(): ApolloClient {
        return ApolloClient.Builder().serverUrl(endpoint).apply {
            // The header interceptor is attached only when a token exists at build time, which is
            // why setToken rebuilds the client.
            token?.let { addHttpInterceptor(AuthorizationInterceptor()) }
        }.build()
    }

    private suspend fun <D : Query.Data> query(query: Query<D>): Operation.Data {
        val response = client.query(query).execute()
        // The token check runs before dataOrThrow, so the login callback fires even when
        // dataOrThrow then throws.
        return response.intercept().dataOrThrow()
    }

    private suspend fun <D : Mutation.Data> mutation(mutation: Mutation<D>): Operation.Data {
        val response = client.mutation(mutation).execute()
        return response.intercept().dataOrThrow()
    }

    private class AuthorizationInterceptor : HttpInterceptor {
        override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
            return chain.proceed(request.newBuilder().addHeader("Authorization", "Bearer $token").build())
        }
    }

    // Sends the user back to login when the server rejects the token
    private suspend fun ApolloResponse<*>.intercept(): ApolloResponse<*> {
        if (errors?.any { it.message == "Invalid token" } == true) {
            authenticate()
        }
        return this
    }

    private fun authenticate() {
        goToLogin()
    }

    // The form the feature code calls, GraphQL.execute(op); the JVM name keeps it apart from the
    // member extension below, which compiles to the same signature.
    @JvmName("executeOperation")
    suspend fun <D : Operation.Data> execute(operation: Operation<D>): D = operation.execute()

    @Suppress("UNCHECKED_CAST")
    suspend fun <D : Operation.Data> Operation<D>.execute(): D {
        val data = when (this) {
            is Query<*> -> query(this)
            is Mutation<*> -> mutation(this)
            else -> throw IllegalArgumentException("Unknown operation type")
        }
        return data as D
    }
}

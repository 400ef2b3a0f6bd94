package se.misavex.app

import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.AuthenticateMutation
import se.misavex.shared.graphql.RegisterMutation
import stub.backend.Backend
import java.util.UUID

/**
 * The backend stand-in, started once for all tests.
 */
object TestBackend {
    val backend: Backend by lazy { Backend.start() }

    /** Registers a new user, logs in as them and returns the username; the password is "secret". */
    suspend fun newUser(): String {
        GraphQL.setEndpoint(backend.url)
        val username = "user" + UUID.randomUUID().toString().take(8)
        GraphQL.execute(RegisterMutation(username, "$username@example.com", "secret"))
        val payload = GraphQL.execute(AuthenticateMutation(username, "secret")).authenticate
        GraphQL.setToken(requireNotNull(payload.onAuthPayload).token)
        return username
    }
}

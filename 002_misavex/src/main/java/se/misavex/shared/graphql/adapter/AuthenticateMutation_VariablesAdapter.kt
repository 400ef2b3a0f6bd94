/*
 * Writes the two authenticate mutation variables as JSON name-value pairs, emailOrUsername then
 * password, each through StringAdapter as a non-null string.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import se.misavex.shared.graphql.AuthenticateMutation

public object AuthenticateMutation_VariablesAdapter {
    public fun serializeVariables(
        writer: JsonWriter,
        `value`: AuthenticateMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Both keys are written on every call, since neither variable is optional.
        writer.name("emailOrUsername")
        StringAdapter.toJson(writer, customScalarAdapters, value.emailOrUsername)

        writer.name("password")
        StringAdapter.toJson(writer, customScalarAdapters, value.password)
    }
}

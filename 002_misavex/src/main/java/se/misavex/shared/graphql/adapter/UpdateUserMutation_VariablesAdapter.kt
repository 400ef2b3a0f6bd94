/*
 * Writes the mutation's variables to JSON. Each of username, email and password is written only
 * when it is Optional.Present, so an absent variable is left out entirely while a present null is
 * written as null.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import se.misavex.shared.graphql.UpdateUserMutation

public object UpdateUserMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: UpdateUserMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    if (value.username is Optional.Present) {
      writer.name("username")
      // present() unwraps the Optional.Present value before handing it to NullableStringAdapter.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.username)
    }
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
    if (value.password is Optional.Present) {
      writer.name("password")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.password)
    }
  }
}

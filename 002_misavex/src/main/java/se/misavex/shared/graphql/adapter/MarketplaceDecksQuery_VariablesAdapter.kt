/*
 * Writes the query's variables as JSON name/value pairs, emitting each of the six only when its
 * Optional is Present. An Absent variable produces no key at all, while Present(null) writes an
 * explicit JSON null. The present() wrapper unwraps the Optional before the inner adapter writes
 * the value.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

import se.misavex.shared.graphql.MarketplaceDecksQuery
import se.misavex.shared.graphql.type.adapter.DeckSortingInput_InputAdapter

object MarketplaceDecksQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: MarketplaceDecksQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Example: afterId = Optional.Present(null) writes "afterId": null, while Optional.Absent
    // skips this block and leaves the key out.
    if (value.afterId is Optional.Present) {
      writer.name("afterId")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.afterId)
    }

    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }

    if (value.sortBy is Optional.Present) {
      writer.name("sortBy")
      // sortBy goes through the generated input-object adapter, and obj() makes it appear as a
      // nested JSON object.
      DeckSortingInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.sortBy)
    }

    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }

    if (value.tags is Optional.Present) {
      writer.name("tags")
      // tags is a nullable list whose elements are non-null strings; list() writes it as a JSON
      // array.
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.tags)
    }

    if (value.user is Optional.Present) {
      writer.name("user")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.user)
    }
  }
}

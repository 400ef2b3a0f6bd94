/*
 * Converts AccountTier to and from a single JSON string. Reading passes the raw text to
 * safeValueOf, and writing emits rawValue.
 */
package se.misavex.shared.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import se.misavex.shared.graphql.type.AccountTier

public object AccountTier_ResponseAdapter : Adapter<AccountTier> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountTier {
    // The !! throws if the reader yields null where a string is expected.
    val __rawValue = reader.nextString()!!
    return AccountTier.safeValueOf(__rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccountTier,
  ) {
    // Writes only the bare string, so the caller positions the writer.
    writer.value(value.rawValue)
  }
}

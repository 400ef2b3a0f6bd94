/*
 * Writes a CardSortingInput into a request's JSON, handing each of its two enum fields to that
 * enum's response adapter; reading one from a response always throws, as the type is only ever
 * sent.
 */
package se.misavex.shared.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import se.misavex.shared.graphql.type.CardSortingInput

public object CardSortingInput_InputAdapter : Adapter<CardSortingInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardSortingInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * Both fields are required, so both are always written, as their raw schema names.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CardSortingInput,
  ) {
    // Each name must come just before its value: the enum adapter writes only the value, which
    // lands under the name set last.
    writer.name("field")
    CardSortingField_ResponseAdapter.toJson(writer, customScalarAdapters, value.field)
    writer.name("order")
    Order_ResponseAdapter.toJson(writer, customScalarAdapters, value.order)
  }
}

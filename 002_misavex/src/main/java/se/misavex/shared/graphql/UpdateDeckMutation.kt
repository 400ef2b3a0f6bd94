/*
 * Defines the Apollo Kotlin client's updateDeck GraphQL mutation. An instance carries the deck id
 * and the optional new field values, the variables adapter writes them to JSON, and the response
 * adapter parses the reply into Data. The reply can take one of two shapes: UpdateDeck holds
 * __typename plus either an OnError message or the updated OnDeck fields.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import se.misavex.shared.graphql.adapter.UpdateDeckMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.UpdateDeckMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.UpdateDeckMutationSelections

data class UpdateDeckMutation(
  val deckId: String,
  val title: Optional<String?> = Optional.Absent,
  val description: Optional<String?> = Optional.Absent,
  val `public`: Optional<Boolean?> = Optional.Absent,
) : Mutation<UpdateDeckMutation.Data> {
  val ignoreErrors: Boolean = false

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UpdateDeckMutation_VariablesAdapter.serializeVariables(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = this,
      withDefaultValues = withDefaultValues,
    )
  }

  override fun adapter(): Adapter<Data> = UpdateDeckMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the field selection under the root "data" object of the schema's Mutation type,
   * taken from the generated selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = se.misavex.shared.graphql.type.Mutation.type
  ) 
  .selections(UpdateDeckMutationSelections.__root)
  .build()

  data class Data(val updateDeck: UpdateDeck) : Mutation.Data

  /**
   * onError is filled when the returned type matches the Error fragment and onDeck when it matches
   * Deck; a non-matching fragment stays null.
   */
  data class UpdateDeck(
    val __typename: String,
    val onError: OnError?,
    val onDeck: OnDeck?,
  )

  @Suppress("ConvertToStringTemplate")
  data class OnError(
    val msg: String?,
  )

  @Suppress("ConvertToStringTemplate")
  data class OnDeck(
    val id: String,
    val title: String,
    val description: String?,
    val `public`: Boolean,
  )

  companion object {
    /**
     * Returned by id() as this operation's identifier.
     */
    const val OPERATION_ID: String = "101cb30e40d0b38b659d8f9e032396e691b682e24ec533b5b1fbdced8708e0bd"

    /**
     * The ${'$'} templates emit literal dollar signs so the GraphQL variables survive Kotlin
     * interpolation; deckId is declared UUID! there but held as a String here.
     */
    @Suppress("UNUSED_VARIABLE")
    val OPERATION_DOCUMENT: String
      get() =
        "mutation updateDeck(${'$'}deckId: UUID!, ${'$'}title: String, ${'$'}description: String, ${'$'}public: Boolean) { updateDeck(id: ${'$'}deckId, title: ${'$'}title, description: ${'$'}description, public: ${'$'}public) { __typename ... on Error { msg } ... on Deck { id title description public } } }"

    const val OPERATION_NAME: String = "updateDeck"
  }
}

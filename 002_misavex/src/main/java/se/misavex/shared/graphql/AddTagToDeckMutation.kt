/*
 * Defines the GraphQL mutation that adds a list of tag strings to one deck, for use with the
 * Apollo Kotlin client. The client writes deckId and tags through
 * AddTagToDeckMutation_VariablesAdapter, sends the document or its id, and reads the reply through
 * AddTagToDeckMutation_ResponseAdapter into Data. The result is polymorphic: __typename picks
 * whether the deck or an error message is filled in. The deck's tags are polymorphic as well.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import se.misavex.shared.graphql.adapter.AddTagToDeckMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.AddTagToDeckMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.AddTagToDeckMutationSelections

data class AddTagToDeckMutation(
  val deckId: String,
  val tags: List<String>,
) : Mutation<AddTagToDeckMutation.Data> {
  /**
   * The setter is private and no code in this class sets it, so the value stays false.
   */
  var ignoreErrors: Boolean = false
    private set

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing deckId and tags is left to the variables adapter, and withDefaultValues is passed
    // through unchanged.
    AddTagToDeckMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AddTagToDeckMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      se.misavex.shared.graphql.type.Mutation.type)
          .selections(AddTagToDeckMutationSelections.__root)
          .build()

  data class Data(
    val addTagsToDeck: AddTagsToDeck,
  ) : Mutation.Data

  /**
   * Following the document's inline fragments, __typename "Deck" fills onDeck and "Error" fills
   * onError. Any other type leaves both null.
   */
  data class AddTagsToDeck(
    val __typename: String,
    val onError: OnError?,
    val onDeck: OnDeck?,
  )

  data class OnError(
    val msg: String?,
  )

  data class OnDeck(
    val id: String,
    val tags: Tags,
  )

  data class Tags(
    val __typename: String,
    val onTagList: OnTagList?,
  )

  data class OnTagList(
    val list: List<String>,
  )

  companion object {
    const val OPERATION_ID: String =
        "fbdbd4f7405d93304b76e50e74e42ebdaf90a3ddf9bf320c940c3bc57b6b0b17"

    const val OPERATION_NAME: String = "addTagToDeck"

    /**
     * Each ${'$'} yields a literal dollar sign, so $deckId and $tags stay GraphQL variables and
     * are not read as Kotlin templates. deckId is a Kotlin String but is declared UUID! here.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation addTagToDeck(${'$'}deckId: UUID!, ${'$'}tags: [String!]!) { addTagsToDeck(id: ${'$'}deckId, tags: ${'$'}tags) { __typename ... on Error { msg } ... on Deck { id tags { __typename ... on TagList { list } } } } }"
  }
}

/*
 * Builds an Apollo GraphQL mutation that removes the given tags from the deck identified by
 * deckId. Apollo writes deckId and tags through the variables adapter, sends the document text or
 * its id, and parses the reply into Data through the response adapter. The reply is either an
 * error message or the deck's id and tag list.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.RemoveTagsFromDeckMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.RemoveTagsFromDeckMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.RemoveTagsFromDeckMutationSelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class RemoveTagsFromDeckMutation(
  val deckId: String,
  val tags: List<String>,
) : Mutation<RemoveTagsFromDeckMutation.Data> {
  /**
   * This is declared in the class body, so it is never part of equals, hashCode or copy, and it is
   * always false.
   */
  val ignoreErrors: Boolean = false

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    RemoveTagsFromDeckMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RemoveTagsFromDeckMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the compiled selections at the schema's Mutation type, under the name data.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = se.misavex.shared.graphql.type.Mutation.type
      ).selections(RemoveTagsFromDeckMutationSelections.__root)
      .build()

  data class Data(
    val removeTagsFromDeck: RemoveTagsFromDeck,
  ) : Mutation.Data

  /**
   * onError and onDeck mirror the document's "on Error" and "on Deck" branches; __typename tells
   * which kind the server returned.
   */
  data class RemoveTagsFromDeck(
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
    /**
     * Lets servers that accept an id in place of the document text identify this operation.
     */
    const val OPERATION_ID: String = "fbad0c40db1175df4f2a110f54cd07566dc68f973a7ced31d7799681693e1294"

    const val OPERATION_NAME: String = "removeTagsFromDeck"

    /**
     * The escaped dollar signs keep $deckId and $tags literal instead of making them Kotlin
     * templates. deckId is sent as the schema's UUID type.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation removeTagsFromDeck(\$deckId: UUID!, \$tags: [String!]!) { removeTagsFromDeck(id: \$deckId, tags: \$tags) { __typename ... on Error { msg } ... on Deck { id tags { __typename ... on TagList { list } } } } }"
  }
}

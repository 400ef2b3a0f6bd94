/*
 * Defines a GraphQL mutation that removes the given cards from a deck and models the reply as
 * nested data classes. Apollo reads the id, text and name from the companion constants and writes
 * the variables through the variables adapter. It parses the JSON reply into Data with the
 * response adapter.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.RemoveCardsFromDeckMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.RemoveCardsFromDeckMutation_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardItem
import se.misavex.shared.graphql.selections.RemoveCardsFromDeckMutationSelections

data class RemoveCardsFromDeckMutation(
  val deckId: String,
  val cardIds: List<String>,
) : Mutation<RemoveCardsFromDeckMutation.Data> {
  /**
   * Declared in the body, so it stays out of equals, hashCode and copy and is false for every
   * instance.
   */
  val ignoreErrors: Boolean = false

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    RemoveCardsFromDeckMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      RemoveCardsFromDeckMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Mutation.type
  )
    .selections(RemoveCardsFromDeckMutationSelections.__root)
    .build()

  data class Data(
    val removeCards: RemoveCards,
  ) : Mutation.Data

  /**
   * __typename names the concrete result; the document's inline fragments on Error and Deck map to
   * onError and onDeck.
   */
  data class RemoveCards(
    val __typename: String,
    val onError: OnError?,
    val onDeck: OnDeck?,
  )

  data class OnError(
    val msg: String?,
  )

  data class OnDeck(
    val cards: Cards,
    val id: String,
  )

  /**
   * CardItem is itself a union: either a NotFound message or a CardList page with a hasNext flag.
   */
  data class Cards(
    val __typename: String,
    val cardItem: CardItem,
  )

  companion object {
    const val OPERATION_ID: String = "53af65745582773d995193e7099a5a896bf5ac23b6cfa1aa0bbda15d6f5b278d"

    const val OPERATION_NAME: String = "removeCardsFromDeck"

    /**
     * ${'$'} writes a literal dollar sign, since a bare $ would begin a Kotlin template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation removeCardsFromDeck(${'$'}deckId: UUID!, ${'$'}cardIds: [UUID!]!) { removeCards(id: ${'$'}deckId, cardIds: ${'$'}cardIds) { __typename ... on Error { msg } ... on Deck { cards { __typename ...CardItem } id } } }  fragment CardItem on CardListOrFetchingError { __typename ... on NotFound { msg } ... on CardList { list { id word translation language transliteration article __typename } hasNext } }"
  }
}

/*
 * Describes a GraphQL query that loads one deck by id, with an optional limit on its cards, and
 * the typed shape of its result. Variables are written out through DeckQuery_VariablesAdapter, the
 * JSON reply is read back through DeckQuery_ResponseAdapter.Data, and rootField links
 * DeckQuerySelections to the schema's Query type. Each union-typed result keeps its __typename
 * beside nullable on* fields that hold the type-specific fields.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.DeckQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.DeckQuery_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardItem
import se.misavex.shared.graphql.selections.DeckQuerySelections

data class DeckQuery(
  val id: String,
  val limit: Optional<Int?> = Optional.Absent,
) : Query<DeckQuery.Data> {
  val ignoreErrors: Boolean = false

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    DeckQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DeckQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Query.type
  )
    .selections(DeckQuerySelections.__root)
    .build()

  companion object {
    const val OPERATION_ID: String =
        "0023b3afd145fa96eefe817bce4e0b55a1fc70a2211626e98e9bcd74b9112151"

    // This is a getter, so the text is built on each read; the backslashes keep Kotlin from
    // treating $id and $limit as string templates. The CardItem fragment at the end of the text is
    // what Cards.cardItem models.
    val OPERATION_DOCUMENT: String
      get() =
        "query Deck(\$id: UUID!, \$limit: Int) { getDeck(id: \$id) { __typename ... on Error { msg } ... on Deck { id title description public cards(limit: \$limit) { __typename ...CardItem } tags { __typename ... on TagList { list } } user { __typename ... on User { id username } } } } }  fragment CardItem on CardListOrFetchingError { __typename ... on NotFound { msg } ... on CardList { list { id word translation language transliteration article __typename } hasNext } }"

    const val OPERATION_NAME: String = "Deck"
  }

  data class Data(
    val getDeck: GetDeck,
  ) : Query.Data

  /**
   * The query asks for fields on Error and on Deck, which onError and onDeck carry; __typename
   * names the type the server sent.
   */
  data class GetDeck(
    val __typename: String,
    val onError: OnError?,
    val onDeck: OnDeck?,
  )

  data class OnError(
    val msg: String?,
  )

  data class OnDeck(
    val id: String,
    val title: String,
    val description: String?,
    val public: Boolean,
    val cards: Cards,
    val tags: Tags,
    val user: User,
  )

  data class Cards(
    val __typename: String,
    val cardItem: CardItem,
  )

  data class Tags(
    val __typename: String,
    val onTagList: OnTagList?,
  )

  data class OnTagList(
    val list: List<String>,
  )

  data class User(
    val __typename: String,
    val onUser: OnUser?,
  )

  data class OnUser(
    val id: String,
    val username: String,
  )
}

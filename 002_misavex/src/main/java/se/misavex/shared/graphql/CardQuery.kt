/*
 * Describes a GraphQL query that fetches one card by its id and tells the Apollo client how to
 * send it and read the reply. The client gets the operation's id, text and name from the companion
 * constants. serializeVariables writes the id variable, and adapter() turns the JSON reply into
 * the nested Data classes. rootField() gives the selection tree that starts at the root Query
 * type. The reply is a union: getCard holds either an Error branch or a Card branch.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import se.misavex.shared.graphql.adapter.CardQuery_ResponseAdapter
import se.misavex.shared.graphql.adapter.CardQuery_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.shared.graphql.selections.CardQuerySelections

data class CardQuery(
  val id: String,
) : Query<CardQuery.Data> {

  /**
   * Declared in the body, not the constructor, so equals, hashCode and copy skip it, and it is
   * always false.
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
    // Passes this query to the variables adapter, which writes the id field to the JSON writer.
    CardQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CardQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type = se.misavex.shared.graphql.type.Query.type
    )
      .selections(CardQuerySelections.__root)
      .build()

  data class Data(
    val getCard: GetCard,
  ) : Query.Data

  /**
   * The inline fragments on Error and Card fill onError or onCard, chosen by __typename; a
   * typename that matches neither leaves both null.
   */
  data class GetCard(
    val __typename: String,
    val onError: OnError?,
    val onCard: OnCard?,
  )

  data class OnError(
    val msg: String?,
  )

  data class OnCard(
    val __typename: String,
    val user: User,
    val id: String,
    val cardDetail: CardDetail,
  )

  data class User(
    val __typename: String,
    val onUser: OnUser?,
  )

  data class OnUser(
    val id: String,
    val username: String,
  )

  companion object {
    const val OPERATION_ID: String = "ebed4cee1558601872638eb7c69638481f7a5470da18ef944b83556942c97328"

    /**
     * ${'$'} writes a literal dollar sign, so Kotlin does not read $id as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Card(${'$'}id: UUID!) { getCard(id: ${'$'}id) { __typename ... on Error { msg } ... on Card { __typename ...CardDetail user { __typename ... on User { id username } } id } } }  fragment CardDetail on Card { id word transliteration translation language ipa article plural conjugation declension gender type notes __typename }"

    const val OPERATION_NAME: String = "Card"
  }
}

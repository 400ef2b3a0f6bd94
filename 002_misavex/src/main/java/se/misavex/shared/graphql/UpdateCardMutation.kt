/*
 * Describes a GraphQL mutation that edits one card by its id and reads back either an error
 * message or the updated card's details. The Apollo runtime identifies the operation through id,
 * document and name, writes the request variables with serializeVariables, and decodes the reply
 * into Data using adapter and rootField. Every editable field is an Optional, so a caller can
 * leave out the fields it does not want to change.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import se.misavex.shared.graphql.adapter.UpdateCardMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.UpdateCardMutation_VariablesAdapter
import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.shared.graphql.selections.UpdateCardMutationSelections

/**
 * Each Optional defaults to Absent, which leaves that variable out of the request, while
 * Present(null) sends an explicit null. For example, UpdateCardMutation(id, notes =
 * Optional.Present("x")) sends only id and notes.
 */
data class UpdateCardMutation(
  val id: String,
  val word: Optional<String?> = Optional.Absent,
  val transliteration: Optional<String?> = Optional.Absent,
  val translation: Optional<String?> = Optional.Absent,
  val language: Optional<String?> = Optional.Absent,
  val ipa: Optional<String?> = Optional.Absent,
  val type: Optional<String?> = Optional.Absent,
  val gender: Optional<String?> = Optional.Absent,
  val conjugation: Optional<String?> = Optional.Absent,
  val declension: Optional<String?> = Optional.Absent,
  val article: Optional<String?> = Optional.Absent,
  val plural: Optional<String?> = Optional.Absent,
  val notes: Optional<String?> = Optional.Absent,
) : Mutation<UpdateCardMutation.Data> {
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
    // The generated variables adapter writes id and each field that is present, and
    // withDefaultValues is passed through unchanged.
    UpdateCardMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateCardMutation_ResponseAdapter.Data.obj()

  /**
   * The response is parsed from a root field named "data" of the schema's Mutation type, using the
   * generated selection set for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = se.misavex.shared.graphql.type.Mutation.type,
    )
    .selections(UpdateCardMutationSelections.__root)
    .build()

  data class Data(
    val updateCard: UpdateCard,
  ) : Mutation.Data

  /**
   * The server returns a union, so __typename says which branch came back. onError is set for an
   * Error and onCard for a Card, and both are null for any other type.
   */
  data class UpdateCard(
    val __typename: String,
    val onError: OnError?,
    val onCard: OnCard?,
  )

  data class OnError(
    val msg: String?,
  )

  data class OnCard(
    val __typename: String,
    val id: String,
    val cardDetail: CardDetail,
  )

  companion object {
    const val OPERATION_ID: String =
        "d0bc5fd2d710208a80f88ee6179f47d16b74765a2fcd83d605107ca315b0232a"

    const val OPERATION_NAME: String = "updateCard"

    /**
     * The getter builds the query text on each access, and ${'$'} writes a literal dollar sign for
     * each GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation updateCard(${'$'}id: UUID!, ${'$'}word: String, ${'$'}transliteration: String, ${'$'}translation: String, ${'$'}language: String, ${'$'}ipa: String, ${'$'}type: String, ${'$'}gender: String, ${'$'}conjugation: String, ${'$'}declension: String, ${'$'}article: String, ${'$'}plural: String, ${'$'}notes: String) { updateCard(id: ${'$'}id, word: ${'$'}word, transliteration: ${'$'}transliteration, translation: ${'$'}translation, language: ${'$'}language, ipa: ${'$'}ipa, type: ${'$'}type, gender: ${'$'}gender, conjugation: ${'$'}conjugation, declension: ${'$'}declension, article: ${'$'}article, plural: ${'$'}plural, notes: ${'$'}notes) { __typename ... on Error { msg } ... on Card { __typename ...CardDetail id } } }  fragment CardDetail on Card { id word transliteration translation language ipa article plural conjugation declension gender type notes __typename }"
  }
}

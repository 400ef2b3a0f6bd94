/*
 * Describes the full shape of a detailed card as Apollo compiled fields, which the client uses to
 * know which response keys to read and which of them may be null. The selection is flat, with no
 * nested objects and no type conditions.
 */
package se.misavex.shared.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

public object CardDetailSelections {
  /**
   * Fields built with notNull() are typed non-null: id, word, translation, language and
   * __typename. All the others are nullable, so a card without, say, ipa or gender still fits this
   * shape with those keys null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "word",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "transliteration",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "translation",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "language",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "ipa",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "article",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "plural",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "conjugation",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "declension",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "gender",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "notes",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
  )
}

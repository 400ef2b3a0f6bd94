/*
 * Describes a result that is either a NotFound or a CardList as a tree of Apollo compiled
 * selections. The root reads __typename plus two inline fragments, and the fragment whose
 * possibleTypes contains the returned __typename supplies the extra fields. A CardList yields a
 * list of cards and a hasNext flag, while a NotFound yields an optional msg. The private lists are
 * the nested levels, and each is referenced by a list declared after it.
 */
package se.misavex.shared.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.type.Card
import se.misavex.shared.graphql.type.GraphQLBoolean
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

public object CardItemSelections {
  private val __onNotFound: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    )
    .build(),
  )

  /**
   * This per-card shape is lighter than the detailed card selection. It keeps identity, word,
   * translation, language, transliteration and article, plus __typename for each element.
   */
  private val __list: List<CompiledSelection> = listOf(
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
      name = "transliteration",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "article",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
  )

  /**
   * This is declared after __list because object properties initialize top to bottom. The list
   * type is a non-null list of non-null Card, so neither the list nor any element is typed
   * nullable.
   */
  private val __onCardList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "list",
      type = Card.type.notNull().list().notNull()
    )
    .selections(__list)
    .build(),
    CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
  )

  /**
   * __typename is selected unconditionally and comes first, so the client can tell which of the
   * two fragments matches the returned object.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NotFound",
      possibleTypes = listOf("NotFound")
    ).selections(__onNotFound)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "CardList",
      possibleTypes = listOf("CardList")
    ).selections(__onCardList)
    .build(),
  )
}

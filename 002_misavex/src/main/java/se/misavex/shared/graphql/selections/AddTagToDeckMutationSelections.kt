/*
 * Describes the response shape of the addTagsToDeck mutation, which takes a deck id and tags from
 * the operation's variables. The result is resolved by __typename: an error yields its optional
 * msg, and a Deck yields its id plus a nested tags field. That tags field is itself resolved by
 * __typename and reads a non-null list of non-null strings when it is a TagList. The private lists
 * build the tree bottom-up, innermost first, and each must be declared before the list that uses
 * it, since object properties initialize in order.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.type.DeckOrFilterFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.TagListOrNotFound
import se.misavex.shared.graphql.type.UUID

public object AddTagToDeckMutationSelections {
  private val __onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    )
    .build(),
  )

  private val __onTagList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "list",
      type = GraphQLString.type.notNull().list().notNull()
    )
    .build(),
  )

  /**
   * Only the TagList fragment is selected here. If tags comes back as any other type, only its
   * __typename is read.
   */
  private val __tags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "TagList",
      possibleTypes = listOf("TagList")
    ).selections(__onTagList)
    .build(),
  )

  /**
   * This nests __tags under tags, so a successful call returns the deck's updated tag list in the
   * same response. For example, a Deck with its id and tags.list = ["verbs", "food"].
   */
  private val __onDeck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "tags",
      type = TagListOrNotFound.type.notNull()
    )
    .selections(__tags)
    .build(),
  )

  private val __addTagsToDeck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf("Duplicate", "InvalidInput", "NotFound", "Unauthorized")
    ).selections(__onError)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Deck",
      possibleTypes = listOf("Deck")
    ).selections(__onDeck)
    .build(),
  )

  /**
   * The id argument is fed from the variable deckId, while tags uses a variable of the same name.
   * The result reuses the same Deck-or-error type as the addCards mutation.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addTagsToDeck",
      type = DeckOrFilterFetchingError.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("id").build(),
      ).value(CompiledVariable("deckId"))
      .build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("tags").build(),
      ).value(CompiledVariable("tags"))
      .build()))
    .selections(__addTagsToDeck)
    .build()
  )
}

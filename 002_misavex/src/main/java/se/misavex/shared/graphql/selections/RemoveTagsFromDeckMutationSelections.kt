/*
 * Describes the response shape of the removeTagsFromDeck mutation as Apollo compiled selections,
 * built leaf first so each list exists before the one that nests it. __root binds the deckId
 * variable to the id argument and the tags variable to tags. The result is either one of four
 * error types, read through msg, or a Deck whose id and tag list are read back.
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

public object RemoveTagsFromDeckMutationSelections {
  private val __onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg", 
      type = GraphQLString.type
    ).build(), 
  )

  /**
   * list is a non-null list of non-null strings, so neither the list nor any entry may be null in
   * a valid response.
   */
  private val __onTagList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "list", 
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * Only the TagList branch has fields here; when tags resolves to any other type, only __typename
   * is read.
   */
  private val __tags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "TagList", 
      possibleTypes = listOf(
        "TagList"
      )
    ).selections(
      selections = __onTagList
    ).build()
  )

  /**
   * Selected only when __typename is Deck; id and tags are both non-null, so a deck result always
   * carries both.
   */
  private val __onDeck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = UUID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "tags", 
      type = TagListOrNotFound.type.notNull()
    ).selections(__tags).build()
  )

  /**
   * __typename comes first so it can be matched against each fragment's possibleTypes; for
   * example, Unauthorized selects the Error branch and Deck selects the Deck branch.
   */
  private val __removeTagsFromDeck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "Error", 
      possibleTypes = listOf(
        "Duplicate", 
        "InvalidInput", 
        "NotFound", 
        "Unauthorized"
      )
    ).selections(
      selections = __onError
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "Deck", 
      possibleTypes = listOf(
        "Deck"
      )
    ).selections(
      selections = __onDeck
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeTagsFromDeck", 
      type = DeckOrFilterFetchingError.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("id").build()
      ).value(
        value = CompiledVariable(
        name = "deckId"
    )
      ).build(), 
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("tags").build()
      ).value(
        value = CompiledVariable(
        name = "tags"
    )
      ).build()
    )).selections(__removeTagsFromDeck).build()
  )
}

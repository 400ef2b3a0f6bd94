/*
 * Describes the response shape of the main deck query: one deck fetched by the id variable, with
 * its title, optional description, public flag, a page of cards, its tags and its owner. Each
 * nested union or interface is read through __typename plus a type-conditioned fragment, so the
 * parsed result knows which branch it holds. Lists are declared leaf-first and each one references
 * only lists declared above it, because object properties initialize in declaration order and a
 * later reference would still be null.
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
import se.misavex.shared.graphql.fragment.selections.CardItemSelections
import se.misavex.shared.graphql.type.CardListOrFetchingError
import se.misavex.shared.graphql.type.DeckOrFetchingError
import se.misavex.shared.graphql.type.GraphQLBoolean
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.TagListOrNotFound
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrNotFound

object DeckQuerySelections {
  /**
   * msg is nullable, so a matched error branch may carry no message.
   */
  private val __onError = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Cards reuse CardItemSelections for every member of CardListOrFetchingError, so CardList,
   * NotFound and Unauthorized results all go through the same fragment.
   */
  private val __cards = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CardListOrFetchingError",
      possibleTypes = listOf("CardList", "NotFound", "Unauthorized")
    ).selections(
      selections = CardItemSelections.__root
    ).build()
  )

  /**
   * [String!]!: tags are plain strings, and neither the list nor any entry may be null.
   */
  private val __onTagList = listOf(
    CompiledField.Builder(
      name = "list",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * Only TagList is selected, so any other TagListOrNotFound result yields just __typename.
   */
  private val __tags = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TagList",
      possibleTypes = listOf("TagList")
    ).selections(
      selections = __onTagList
    ).build()
  )

  /**
   * Owner fields: id and username, both non-null when the result is a User.
   */
  private val __onUser = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "username",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * As with tags, only the User branch of UserOrNotFound is selected; a different result gives
   * only __typename.
   */
  private val __user = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(
      selections = __onUser
    ).build()
  )

  /**
   * description is the only deck field selected without notNull, so it may be null; in cards only
   * limit is bound to a variable, while afterId, cardIds, language, search and sortBy have no
   * value here.
   */
  private val __onDeck = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "public",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cards",
      type = CardListOrFetchingError.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("afterId").build()
        ).build(),
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("cardIds").build()
        ).build(),
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("language").build()
        ).build(),
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("limit").build()
        ).value(
          value = CompiledVariable("limit")
        ).build(),
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("search").build()
        ).build(),
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("sortBy").build()
        ).build()
      )
    ).selections(
      selections = __cards
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type = TagListOrNotFound.type.notNull()
    ).selections(
      selections = __tags
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = UserOrNotFound.type.notNull()
    ).selections(
      selections = __user
    ).build()
  )

  /**
   * A failed getDeck selects msg from the four Error types listed; a Deck selects the fields in
   * __onDeck.
   */
  private val __getDeck = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf("Duplicate", "InvalidInput", "NotFound", "Unauthorized")
    ).selections(
      selections = __onError
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Deck",
      possibleTypes = listOf("Deck")
    ).selections(
      selections = __onDeck
    ).build()
  )

  /**
   * id is the only argument of getDeck and is marked as a key argument for cache lookups.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getDeck",
      type = DeckOrFetchingError.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          CompiledArgumentDefinition.Builder("id").isKey(true).build()
        ).value(
          value = CompiledVariable("id")
        ).build()
      )
    ).selections(
      selections = __getDeck
    ).build()
  )
}

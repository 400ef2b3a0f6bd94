/*
 * Describes, as a tree of Apollo compiled selections, what a user-cards query asks for. The root
 * field getUser leads to a User branch, which holds the user's id and a userCards field. userCards
 * takes paging, language, search and sort arguments from variables. The card data is selected
 * under userCards. The tree is read from __root down through getUser and onUser to userCards, and
 * each level lists its own fields.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.fragment.selections.CardItemSelections
import se.misavex.shared.graphql.type.CardListOrFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrFetchingError

/**
 * Each private list sits above the list that embeds it, because object properties initialize from
 * top to bottom; moving a list below its user would leave the parent without its children.
 */
public object UserCardsQuerySelections {
  /**
   * The single fragment spans CardList, NotFound and Unauthorized, so all three get the shared
   * CardItemSelections set; __typename is selected so the concrete result type can still be told
   * apart.
   */
  private val userCards: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull())
      .build(),
      CompiledFragment.Builder(
      typeCondition = "CardListOrFetchingError",
      possibleTypes = listOf("CardList", "NotFound", "Unauthorized"))
      .selections(CardItemSelections.__root)
      .build()
      )

  // cardIds and tags are sent without a value
  private val onUser: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "userCards",
      type = CardListOrFetchingError.type.notNull())
      .arguments(listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("afterId").build()).value(CompiledVariable("afterId")).build(),
          CompiledArgument.Builder(CompiledArgumentDefinition.Builder("cardIds").build()).build(),
          CompiledArgument.Builder(CompiledArgumentDefinition.Builder("language").build()).value(CompiledVariable("language")).build(),
          CompiledArgument.Builder(CompiledArgumentDefinition.Builder("limit").build()).value(CompiledVariable("limit")).build(),
          CompiledArgument.Builder(CompiledArgumentDefinition.Builder("search").build()).value(CompiledVariable("search")).build(),
          CompiledArgument.Builder(CompiledArgumentDefinition.Builder("sortBy").build()).value(CompiledVariable("sortBy")).build(),
          CompiledArgument.Builder(CompiledArgumentDefinition.Builder("tags").build()).build()))
      .selections(userCards)
      .build(),
      CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull())
      .build())

  /**
   * Only the User fragment adds fields; for any other type getUser returns, only its __typename is
   * selected.
   */
  private val getUser: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull())
      .build(), CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User"))
      .selections(onUser)
      .build())

  /**
   * The one public list and the top of the tree; getUser is non-null here, so a result always has
   * a typed value to branch on.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "getUser",
      type = UserOrFetchingError.type.notNull())
      .selections(getUser)
      .build())
}

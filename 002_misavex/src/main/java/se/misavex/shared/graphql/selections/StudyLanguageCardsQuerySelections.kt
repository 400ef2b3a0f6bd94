/*
 * Describes the getUser query as a tree of Apollo compiled selections: getUser, then userCards on
 * a User, then a page of cards, each with its detail fragment, level and lastAttempt. Apollo's
 * runtime can walk __root instead of parsing the query text, for example when the normalized cache
 * reads or writes a response. Each union-typed field selects __typename plus inline fragments, and
 * a result type that no fragment names comes back with __typename alone. Kotlin initializes the
 * object's properties top-down, so each private list is declared above the list that nests it.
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
import se.misavex.shared.graphql.fragment.selections.CardDetailSelections
import se.misavex.shared.graphql.type.Card
import se.misavex.shared.graphql.type.CardListOrFetchingError
import se.misavex.shared.graphql.type.GraphQLBoolean
import se.misavex.shared.graphql.type.GraphQLInt
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.LocalDateTime
import se.misavex.shared.graphql.type.ReturnIntegerOrUnauthorized
import se.misavex.shared.graphql.type.ReturnLocalDateTimeOrFetchingError
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrFetchingError

/**
 * Holds only immutable lists, and __root is the one public member. Every other list is reachable
 * from it.
 */
public object StudyLanguageCardsQuerySelections {
  /**
   * Leaf for level when the result is typed ReturnInteger. It holds a single non-null integer
   * value.
   */
  private val onReturnInteger: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * If level resolves to Unauthorized, no fragment here matches and only __typename is present.
   * Readers must check __typename before expecting value.
   */
  private val level: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ReturnInteger",
      possibleTypes = listOf(
        "ReturnInteger"
      )
    )
      .selections(onReturnInteger)
      .build()
  )

  /**
   * Leaf for lastAttempt when the result is typed ReturnLocalDateTime. Its value uses the custom
   * LocalDateTime scalar and is non-null.
   */
  private val onReturnLocalDateTime: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = LocalDateTime.type.notNull()
    ).build()
  )

  /**
   * Same pattern as level: an error result for lastAttempt matches no fragment and yields only
   * __typename.
   */
  private val lastAttempt: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ReturnLocalDateTime",
      possibleTypes = listOf(
        "ReturnLocalDateTime"
      )
    )
      .selections(onReturnLocalDateTime)
      .build()
  )

  /**
   * Per-card selections. The Card fragment always applies, because Card is its only possible type,
   * and it merges in the shared CardDetailSelections tree. id is also selected here directly,
   * which keeps it in this tree whatever that fragment contains.
   */
  private val list: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Card",
      possibleTypes = listOf(
        "Card"
      )
    )
      .selections(CardDetailSelections.__root)
      .build(),
    CompiledField.Builder(
      name = "level",
      type = ReturnIntegerOrUnauthorized.type.notNull()
    ).selections(level).build(),
    CompiledField.Builder(
      name = "lastAttempt",
      type = ReturnLocalDateTimeOrFetchingError.type.notNull()
    ).selections(lastAttempt).build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build()
  )

  /**
   * list is a non-null list of non-null cards, so an empty page arrives as an empty list, never
   * null. hasNext is the only other field read at this level.
   */
  private val onCardList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "list",
      type = Card.type.notNull().list().notNull()
    ).selections(list).build(),
    CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * A userCards result that is not a CardList matches no fragment. It yields only __typename, and
   * both list and hasNext are absent.
   */
  private val userCards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CardList",
      possibleTypes = listOf(
        "CardList"
      )
    )
      .selections(onCardList)
      .build()
  )

  /**
   * userCards binds afterId, language and limit to operation variables of the same name. cardIds,
   * search, sortBy and tags are listed without a value, so this query supplies nothing for them.
   * The user's id is selected next to userCards.
   */
  private val onUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userCards",
      type = CardListOrFetchingError.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("afterId").build()).value(CompiledVariable("afterId")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("cardIds").build()).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("language").build()).value(CompiledVariable("language")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("limit").build()).value(CompiledVariable("limit")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("search").build()).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("sortBy").build()).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("tags").build()).build()
    )).selections(userCards).build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build()
  )

  /**
   * As with userCards, a getUser result other than User carries only __typename, and nothing below
   * it is read.
   */
  private val getUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf(
        "User"
      )
    )
      .selections(onUser)
      .build()
  )

  /**
   * The single root field. getUser takes no arguments here, so no variable of this query chooses
   * which user comes back.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUser",
      type = UserOrFetchingError.type.notNull()
    ).selections(getUser).build()
  )
}

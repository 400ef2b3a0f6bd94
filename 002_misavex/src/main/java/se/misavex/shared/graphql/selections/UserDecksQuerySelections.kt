/*
 * Describes the selection tree of a user-decks query. getUser resolves either to a User or to one
 * of four error types that carry a msg. A User holds userDecks, which takes paging, sort, tag and
 * title arguments. userDecks resolves either to a DeckList, with a page of decks and a hasNext
 * flag, or to NotFound, with a msg. Each deck lists its id, title and description plus two integer
 * results, progress and cardCount, which yield a number only when they resolve to ReturnInteger.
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
import se.misavex.shared.graphql.type.Deck
import se.misavex.shared.graphql.type.DeckListOrFetchingError
import se.misavex.shared.graphql.type.GraphQLBoolean
import se.misavex.shared.graphql.type.GraphQLInt
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.ReturnIntegerOrFetchingError
import se.misavex.shared.graphql.type.ReturnIntegerOrNotFound
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrFetchingError

/**
 * Lists are declared bottom-up, each above its user, since object properties initialize in
 * declaration order; onProgressValue and onCardCountValue have the same content but are kept as
 * separate lists, one per parent.
 */
public object UserDecksQuerySelections {
  /**
   * Read only inside the ReturnInteger fragment of progress, as a non-null Int.
   */
  private val onProgressValue: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull())
      .build())

  /**
   * __typename lets a reader see whether progress came back as ReturnInteger or as another member
   * of ReturnIntegerOrFetchingError; only ReturnInteger brings a value.
   */
  private val progress: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull())
      .build(), CompiledFragment.Builder(
      typeCondition = "ReturnInteger",
      possibleTypes = listOf("ReturnInteger"))
      .selections(onProgressValue)
      .build())

  /**
   * cardCount's number, read only when cardCount resolves to ReturnInteger.
   */
  private val onCardCountValue: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull())
      .build())

  /**
   * Same shape as progress, but over ReturnIntegerOrNotFound; for any type other than
   * ReturnInteger, only __typename is selected.
   */
  private val cardCount: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull())
      .build(), CompiledFragment.Builder(
      typeCondition = "ReturnInteger",
      possibleTypes = listOf("ReturnInteger"))
      .selections(onCardCountValue)
      .build())

  /**
   * Fields of one deck. description is the only nullable field here. progress and cardCount are
   * non-null but may hold a non-integer type, so a caller must check __typename before reading a
   * count.
   */
  private val list: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull())
      .build(),
      CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull())
      .build(),
      CompiledField.Builder(
      name = "description",
      type = GraphQLString.type)
      .build(),
      CompiledField.Builder(
      name = "progress",
      type = ReturnIntegerOrFetchingError.type.notNull())
      .selections(progress)
      .build(),
      CompiledField.Builder(
      name = "cardCount",
      type = ReturnIntegerOrNotFound.type.notNull())
      .selections(cardCount)
      .build(),
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull())
      .build())

  /**
   * list is a non-null list of non-null decks, so a page with no decks arrives as an empty list,
   * not null; hasNext is a non-null Boolean next to it.
   */
  private val onDeckList: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "list",
      type = Deck.type.notNull().list().notNull())
      .selections(list)
      .build(),
      CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type.notNull())
      .build())

  /**
   * msg is nullable, so a NotFound result may carry no message at all.
   */
  private val onNotFound: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type)
      .build())

  /**
   * DeckList receives the page data and NotFound receives its message; any other member of
   * DeckListOrFetchingError yields only __typename.
   */
  private val userDecks: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull())
      .build(), CompiledFragment.Builder(
      typeCondition = "DeckList",
      possibleTypes = listOf("DeckList"))
      .selections(onDeckList)
      .build(),
      CompiledFragment.Builder(
      typeCondition = "NotFound",
      possibleTypes = listOf("NotFound"))
      .selections(onNotFound)
      .build())

  // deckIds and public are sent without a value
  private val onUser: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "userDecks",
      type = DeckListOrFetchingError.type.notNull())
      .arguments(listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("afterId").build()).value(CompiledVariable("afterId")).build(),
          CompiledArgument.Builder(CompiledArgumentDefinition.Builder("deckIds").build()).build(),
          CompiledArgument.Builder(CompiledArgumentDefinition.Builder("limit").build()).value(CompiledVariable("limit")).build(),
          CompiledArgument.Builder(CompiledArgumentDefinition.Builder("public").build()).build(),
          CompiledArgument.Builder(CompiledArgumentDefinition.Builder("sortBy").build()).value(CompiledVariable("sortBy")).build(),
          CompiledArgument.Builder(CompiledArgumentDefinition.Builder("tags").build()).value(CompiledVariable("tags")).build(),
          CompiledArgument.Builder(CompiledArgumentDefinition.Builder("title").build()).value(CompiledVariable("title")).build()))
      .selections(userDecks)
      .build(),
      CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull())
      .build())

  /**
   * Shared by every type the Error fragment covers; msg is nullable there too.
   */
  private val onError: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type)
      .build())

  /**
   * The Error fragment spans Duplicate, InvalidInput, NotFound and Unauthorized, all reading the
   * same msg field; unlike the other user queries in this package, a failed getUser here selects a
   * message and not only its type name.
   */
  private val getUser: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull())
      .build(), CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User"))
      .selections(onUser)
      .build(), CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf("Duplicate", "InvalidInput", "NotFound", "Unauthorized"))
      .selections(onError)
      .build())

  /**
   * Public top of the tree; getUser is non-null, so one of the branches above always applies.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "getUser",
      type = UserOrFetchingError.type.notNull())
      .selections(getUser)
      .build())
}

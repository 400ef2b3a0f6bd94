/*
 * Describes a query that fetches two counts for one user: userCardCount and userDeckCount. Both
 * are selected under the User branch of getUser, next to the user's id. Each count is a
 * ReturnIntegerOrUnauthorized, and its value is read only inside a ReturnInteger fragment. Any
 * other result carries only __typename.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.type.GraphQLInt
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.ReturnIntegerOrUnauthorized
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrFetchingError

public object UserNumbersQuerySelections {
  /**
   * Holds the card count's value; it is kept separate from onDeckCountValue even though their
   * content is the same.
   */
  private val onCardCountValue: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull())
      .build())

  /**
   * If userCardCount resolves to anything but ReturnInteger, only its __typename is selected, so
   * the count must be read after checking the type.
   */
  private val userCardCount: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull())
      .build(), CompiledFragment.Builder(
      typeCondition = "ReturnInteger",
      possibleTypes = listOf("ReturnInteger"))
      .selections(onCardCountValue)
      .build())

  /**
   * Holds the deck count's value, a non-null Int.
   */
  private val onDeckCountValue: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull())
      .build())

  /**
   * Same shape as userCardCount, so each count can fail or succeed on its own.
   */
  private val userDeckCount: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull())
      .build(), CompiledFragment.Builder(
      typeCondition = "ReturnInteger",
      possibleTypes = listOf("ReturnInteger"))
      .selections(onDeckCountValue)
      .build())

  /**
   * Neither count field takes arguments. Both are non-null unions, so a response always has a type
   * for each count even when one is not an integer.
   */
  private val onUser: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "userCardCount",
      type = ReturnIntegerOrUnauthorized.type.notNull())
      .selections(userCardCount)
      .build(),
      CompiledField.Builder(
      name = "userDeckCount",
      type = ReturnIntegerOrUnauthorized.type.notNull())
      .selections(userDeckCount)
      .build(),
      CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull())
      .build())

  /**
   * Declared after onUser and before __root, matching the top-to-bottom initialization of object
   * properties.
   */
  private val getUser: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull())
      .build(), CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User"))
      .selections(onUser)
      .build())

  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "getUser",
      type = UserOrFetchingError.type.notNull())
      .selections(getUser)
      .build())
}

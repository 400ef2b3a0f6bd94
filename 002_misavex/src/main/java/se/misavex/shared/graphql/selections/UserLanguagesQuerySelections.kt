/*
 * Describes the selections of a query for a user's languages. When getUser is a User, the query
 * yields the user's id and userLanguages. When userLanguages is a StringList, it yields a list of
 * strings. Any other result type at either level brings only its __typename.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.StringListOrFetchingError
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrFetchingError

public object UserLanguagesQuerySelections {
  /**
   * Non-null list of non-null strings: no languages comes back as an empty list, and no element is
   * null.
   */
  private val onStringList: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "list",
      type = GraphQLString.type.notNull().list().notNull())
      .build())

  /**
   * __typename tells a StringList apart from the error types of StringListOrFetchingError, which
   * get no fields.
   */
  private val userLanguages: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull())
      .build(), CompiledFragment.Builder(
      typeCondition = "StringList",
      possibleTypes = listOf("StringList"))
      .selections(onStringList)
      .build())

  /**
   * userLanguages takes no arguments, unlike the cards and decks fields; the id is selected beside
   * it.
   */
  private val onUser: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "userLanguages",
      type = StringListOrFetchingError.type.notNull())
      .selections(userLanguages)
      .build(),
      CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull())
      .build())

  /**
   * Must be declared after onUser, since object properties initialize top to bottom.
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

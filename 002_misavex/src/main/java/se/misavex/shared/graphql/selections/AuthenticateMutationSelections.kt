/*
 * Describes the response shape of the authenticate mutation, which sends emailOrUsername and
 * password from the operation's variables. The result is resolved by __typename. An AuthPayload
 * yields a non-null token and a nested user with username, id, tier and __typename. Any of the
 * four error types yields an optional msg instead. The nested lists come first because each is
 * referenced by a list declared after it, and object properties are initialized in order.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.type.AccountTier
import se.misavex.shared.graphql.type.AuthPayloadOrFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.User

public object AuthenticateMutationSelections {
  /**
   * Every user field here is typed non-null. tier uses the AccountTier type rather than a plain
   * string.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "username",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "tier",
      type = AccountTier.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
  )

  /**
   * token and user are both non-null, so an AuthPayload in this shape carries both together. user
   * pulls in the __user selection.
   */
  private val __onAuthPayload: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "user",
      type = User.type.notNull()
    )
    .selections(__user)
    .build(),
  )

  private val __onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    )
    .build(),
  )

  /**
   * The AuthPayload fragment is listed before the Error fragment, but only one can match, since
   * their possibleTypes do not overlap.
   */
  private val __authenticate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "AuthPayload",
      possibleTypes = listOf("AuthPayload")
    ).selections(__onAuthPayload)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf("Duplicate", "InvalidInput", "NotFound", "Unauthorized")
    ).selections(__onError)
    .build(),
  )

  /**
   * Argument and variable names match one to one, so the variables map needs emailOrUsername and
   * password keys.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "authenticate",
      type = AuthPayloadOrFetchingError.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("emailOrUsername").build(),
      ).value(CompiledVariable("emailOrUsername"))
      .build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("password").build(),
      ).value(CompiledVariable("password"))
      .build()))
    .selections(__authenticate)
    .build()
  )
}

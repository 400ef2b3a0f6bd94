/*
 * Describes, as Apollo CompiledSelection lists, the result shape of the createUser mutation.
 * __root passes three operation variables and reads a union by __typename: a User with username
 * and id, a Duplicate with a message, or an InvalidInput with per-argument errors. Each nested
 * list is declared before its user, because object properties initialize in source order.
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
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.InputError
import se.misavex.shared.graphql.type.Invalidity
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrCreatingError

public object RegisterMutationSelections {
  /**
   * Both fields are non-null, so a User result always carries a username and a UUID id.
   */
  private val __onUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "username",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build()
  )

  /**
   * msg is nullable, so a Duplicate result may have no message.
   */
  private val __onDuplicate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each InputError pairs a non-null argument name with a non-null Invalidity value.
   */
  private val __inputErrors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "argument",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "invalidity",
      type = Invalidity.type.notNull()
    ).build()
  )

  /**
   * inputErrors is [InputError!]!, so one InvalidInput result can report several failing arguments
   * in one list.
   */
  private val __onInvalidInput: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inputErrors",
      type =
          InputError.type.notNull().list().notNull()
    ).selections(
      selections = __inputErrors
    ).build()
  )

  /**
   * Example: __typename "User" reads __onUser, "Duplicate" reads __onDuplicate, and "InvalidInput"
   * reads __onInvalidInput.
   */
  private val __createUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf(
        "User"
      )
    ).selections(
      selections = __onUser
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Duplicate",
      possibleTypes = listOf(
        "Duplicate"
      )
    ).selections(
      selections = __onDuplicate
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InvalidInput",
      possibleTypes = listOf(
        "InvalidInput"
      )
    ).selections(
      selections = __onInvalidInput
    ).build()
  )

  /**
   * email, password and username are each taken from the operation variable of the same name when
   * the mutation runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createUser",
      type = UserOrCreatingError.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("email").build()
      ).value(CompiledVariable("email")).build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("password").build()
      ).value(CompiledVariable("password")).build(),
      CompiledArgument.Builder(
        CompiledArgumentDefinition.Builder("username").build()
      ).value(CompiledVariable("username")).build()
    )).selections(
      selections = __createUser
    ).build()
  )
}

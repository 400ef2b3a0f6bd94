/*
 * Describes the updateUser mutation as an Apollo compiled selection tree: one root field taking
 * email, password and username, whose result is a user or a domain error. Unlike the card and deck
 * mutations, it has separate fragments for Duplicate and InvalidInput besides the general Error
 * fragment. An InvalidInput result therefore also carries a list of per-argument problems. A User
 * result reads username and id. Private lists come before the lists that nest them because
 * properties initialize top-down.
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
import se.misavex.shared.graphql.type.UserOrDomainError

public object UpdateUserMutationSelections {
  private val onDuplicate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each entry pairs a non-null argument name with a non-null Invalidity value.
   */
  private val inputErrors: List<CompiledSelection> = listOf(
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
   * inputErrors is a non-null list of non-null entries. It can be empty but never null.
   */
  private val onInvalidInput: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inputErrors",
      type = InputError.type.notNull().list().notNull()
    ).selections(inputErrors).build()
  )

  /**
   * Selects the same nullable msg as onDuplicate, applied here to all four error types.
   */
  private val onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    ).build()
  )

  private val onUser: List<CompiledSelection> = listOf(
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
   * The fragments overlap. A Duplicate result matches both the Duplicate and Error fragments, and
   * their msg selections merge into one field. An InvalidInput result gets inputErrors from its
   * own fragment plus msg from Error. NotFound and Unauthorized get only __typename and msg. A
   * User result gets username and id.
   */
  private val updateUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Duplicate",
      possibleTypes = listOf(
        "Duplicate"
      )
    )
      .selections(onDuplicate)
      .build(),
    CompiledFragment.Builder(
      typeCondition = "InvalidInput",
      possibleTypes = listOf(
        "InvalidInput"
      )
    )
      .selections(onInvalidInput)
      .build(),
    CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf(
        "Duplicate",
        "InvalidInput",
        "NotFound",
        "Unauthorized"
      )
    )
      .selections(onError)
      .build(),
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
   * All three arguments are bound to operation variables of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUser",
      type = UserOrDomainError.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("email").build()).value(CompiledVariable("email")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("password").build()).value(CompiledVariable("password")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("username").build()).value(CompiledVariable("username")).build()
    )).selections(updateUser).build()
  )
}

/*
 * Describes the getCard query, a lookup by id whose union result is split by __typename into two
 * branches: one for errors, which reads only msg, and one for a Card. The Card branch nests the
 * card-detail fragment, the owning user and the card id, and the user field is itself a union
 * narrowed to User. Inner lists are declared before the lists that refer to them, because the
 * properties of a Kotlin object are initialized in declaration order.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.fragment.selections.CardDetailSelections
import se.misavex.shared.graphql.type.CardOrNotFound
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrNotFound

public object CardQuerySelections {
  /**
   * Shared by the four error types listed in __getCard; msg is nullable, so an error may arrive
   * without a message.
   */
  private val __onError: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
       ).build()
  )

  private val __onUser: List<CompiledSelection> = listOf(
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
   * When the user result is not a User, only __typename is selected, so id and username are absent
   * for that case.
   */
  private val __user: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
       ).build(),
     CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
       ).selections(__onUser).build()
  )

  /**
   * Inside the Card branch, __typename and a further Card fragment merge the fields of
   * CardDetailSelections with user and id.
   */
  private val __onCard: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
       ).build(),
     CompiledFragment.Builder(
      typeCondition = "Card",
      possibleTypes = listOf("Card")
       ).selections(CardDetailSelections.__root).build(),
     CompiledField.Builder(
      name = "user",
      type = UserOrNotFound.type.notNull()
       ).selections(__user).build(),
     CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
       ).build()
  )

  private val __getCard: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
       ).build(),
     CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf("Duplicate", "InvalidInput", "NotFound", "Unauthorized")
       ).selections(__onError).build(),
     CompiledFragment.Builder(
      typeCondition = "Card",
      possibleTypes = listOf("Card")
       ).selections(__onCard).build()
  )

  public val __root: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "getCard",
      type = CardOrNotFound.type.notNull()
       ).arguments(listOf(
     CompiledArgument.Builder(CompiledArgumentDefinition.Builder("id").isKey(true).build()).value(CompiledVariable("id")).build()
       )).selections(__getCard).build()
  )
}

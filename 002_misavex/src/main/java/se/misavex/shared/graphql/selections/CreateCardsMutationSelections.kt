/*
 * Describes the createCards mutation, which sends a cards variable and reads back either an error
 * message or the ids of the created cards. The result union is split by __typename. The Error
 * fragment covers four concrete types and reads their nullable msg, and the CardList fragment
 * reads a list of Card objects.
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
import se.misavex.shared.graphql.type.Card
import se.misavex.shared.graphql.type.CardListOrDomainError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

public object CreateCardsMutationSelections {
  private val __onError: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
       ).build()
  )

  /**
   * __typename is selected on each list element alongside id, so the concrete type of every
   * returned card is recorded.
   */
  private val __list: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
       ).build(),
     CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
       ).build()
  )

  private val __onCardList: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "list",
      type = Card.type.notNull().list().notNull()
       ).selections(__list).build()
  )

  private val __createCards: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
       ).build(),
     CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf("Duplicate", "InvalidInput", "NotFound", "Unauthorized")
       ).selections(__onError).build(),
     CompiledFragment.Builder(
      typeCondition = "CardList",
      possibleTypes = listOf("CardList")
       ).selections(__onCardList).build()
  )

  public val __root: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "createCards",
      type = CardListOrDomainError.type.notNull()
       ).arguments(listOf(
     CompiledArgument.Builder(CompiledArgumentDefinition.Builder("cards").build()).value(CompiledVariable("cards")).build()
       )).selections(__createCards).build()
  )
}

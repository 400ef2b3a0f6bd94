/*
 * Describes the createDeck mutation, which passes five named arguments. It reads back either an
 * error message or the id of the new deck, chosen by the result's __typename.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.type.DeckOrFilterFetchingError
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

public object CreateDeckMutationSelections {
  private val __onError: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
       ).build()
  )

  /**
   * A created Deck contributes only its id to the result.
   */
  private val __onDeck: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
       ).build()
  )

  /**
   * Error results of any of the four listed types share the nullable msg field.
   */
  private val __createDeck: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
       ).build(),
     CompiledFragment.Builder(
      typeCondition = "Error",
      possibleTypes = listOf("Duplicate", "InvalidInput", "NotFound", "Unauthorized")
       ).selections(__onError).build(),
     CompiledFragment.Builder(
      typeCondition = "Deck",
      possibleTypes = listOf("Deck")
       ).selections(__onDeck).build()
  )

  public val __root: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "createDeck",
      type = DeckOrFilterFetchingError.type.notNull()
       ).arguments(listOf(
     CompiledArgument.Builder(CompiledArgumentDefinition.Builder("cardIds").build()).build(),
     CompiledArgument.Builder(CompiledArgumentDefinition.Builder("description").build()).build(),
     CompiledArgument.Builder(CompiledArgumentDefinition.Builder("public").build()).value(false).build(),
     CompiledArgument.Builder(CompiledArgumentDefinition.Builder("tags").build()).build(),
     CompiledArgument.Builder(CompiledArgumentDefinition.Builder("title").build()).value(CompiledVariable("title")).build()
       )).selections(__createDeck).build()
  )
}

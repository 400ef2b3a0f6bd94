/*
 * Describes the updateDeck mutation as an Apollo compiled selection tree: one root field with four
 * arguments whose result is a deck or an error. updateDeck selects __typename and branches two
 * ways. An Error fragment (Duplicate, InvalidInput, NotFound, Unauthorized) reads msg. A Deck
 * fragment reads id, title, description and public. Lists are declared above the lists that nest
 * them because the object initializes top-down.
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
import se.misavex.shared.graphql.type.GraphQLBoolean
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.UUID

public object UpdateDeckMutationSelections {
  /**
   * msg may be null for any of the four error types.
   */
  private val onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    ).build()
  )

  /**
   * title and public are non-null, while description may be null. A deck without a description
   * therefore arrives with a null field, not a parse failure.
   */
  private val onDeck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "public",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Example: a result typed Unauthorized matches only the Error fragment and yields __typename and
   * msg. A result typed Deck matches only the Deck fragment.
   */
  private val updateDeck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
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
      typeCondition = "Deck",
      possibleTypes = listOf(
        "Deck"
      )
    )
      .selections(onDeck)
      .build()
  )

  /**
   * The schema argument id is bound to the variable deckId, not id, so callers must set deckId.
   * The other three arguments use variables of their own name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateDeck",
      type = DeckOrFilterFetchingError.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("description").build()).value(CompiledVariable("description")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("id").build()).value(CompiledVariable("deckId")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("public").build()).value(CompiledVariable("public")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("title").build()).value(CompiledVariable("title")).build()
    )).selections(updateDeck).build()
  )
}

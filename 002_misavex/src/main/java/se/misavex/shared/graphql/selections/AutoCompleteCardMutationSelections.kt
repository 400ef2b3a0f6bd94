/*
 * Describes the autoCompleteCard mutation as a tree of Apollo compiled selections. The root field
 * takes three variables. Its nested list asks for the result's type name and, only when the result
 * is a Card, for the fields of the shared card-detail fragment.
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
import se.misavex.shared.graphql.type.CardOrFetchingError
import se.misavex.shared.graphql.type.GraphQLString

public object AutoCompleteCardMutationSelections {
  /**
   * Whatever member of CardOrFetchingError comes back, only __typename is read unless it is a
   * Card, in which case CardDetailSelections supplies the remaining fields.
   */
  private val __autoCompleteCard: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
       ).build(),
     CompiledFragment.Builder(
      typeCondition = "Card",
      possibleTypes = listOf("Card")
       ).selections(CardDetailSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "autoCompleteCard",
      type = CardOrFetchingError.type.notNull()
       ).arguments(listOf(
     CompiledArgument.Builder(CompiledArgumentDefinition.Builder("language").build()).value(CompiledVariable("language")).build(),
     CompiledArgument.Builder(CompiledArgumentDefinition.Builder("translation").build()).value(CompiledVariable("translation")).build(),
     CompiledArgument.Builder(CompiledArgumentDefinition.Builder("word").build()).value(CompiledVariable("word")).build()
       )).selections(__autoCompleteCard).build()
  )
}

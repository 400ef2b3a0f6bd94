/*
 * Describes the updateCard mutation as an Apollo compiled selection tree. It has one root field,
 * taking thirteen variable-bound arguments, whose result is either a card or an error. Below
 * __typename, an Error fragment covers Duplicate, InvalidInput, NotFound and Unauthorized and
 * reads msg. A Card fragment reuses CardDetailSelections. The two fragments' possible types do not
 * overlap, so at most one matches a given result. Declarations run top-down, so onError and onCard
 * come before updateCard, which comes before __root.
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
import se.misavex.shared.graphql.type.UUID

public object UpdateCardMutationSelections {
  /**
   * msg has no notNull, so an error result may carry a null message.
   */
  private val onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "msg",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Inside the Card branch, __typename is requested again and the nested Card fragment always
   * applies, pulling in the shared card detail fields. id is also listed directly.
   */
  private val onCard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Card",
      possibleTypes = listOf(
        "Card"
      )
    )
      .selections(CardDetailSelections.__root)
      .build(),
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build()
  )

  /**
   * Example: a result with __typename "NotFound" matches only the Error fragment and yields
   * __typename plus msg. A result typed Card matches only the Card fragment and gets the card
   * fields.
   */
  private val updateCard: List<CompiledSelection> = listOf(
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
      typeCondition = "Card",
      possibleTypes = listOf(
        "Card"
      )
    )
      .selections(onCard)
      .build()
  )

  /**
   * Each of the thirteen arguments is bound to an operation variable with exactly the same name.
   * None is left without a value.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateCard",
      type = CardOrFetchingError.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("article").build()).value(CompiledVariable("article")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("conjugation").build()).value(CompiledVariable("conjugation")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("declension").build()).value(CompiledVariable("declension")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("gender").build()).value(CompiledVariable("gender")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("id").build()).value(CompiledVariable("id")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("ipa").build()).value(CompiledVariable("ipa")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("language").build()).value(CompiledVariable("language")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("notes").build()).value(CompiledVariable("notes")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("plural").build()).value(CompiledVariable("plural")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("translation").build()).value(CompiledVariable("translation")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("transliteration").build()).value(CompiledVariable("transliteration")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("type").build()).value(CompiledVariable("type")).build(), 
      CompiledArgument.Builder(CompiledArgumentDefinition.Builder("word").build()).value(CompiledVariable("word")).build()
    )).selections(updateCard).build()
  )
}

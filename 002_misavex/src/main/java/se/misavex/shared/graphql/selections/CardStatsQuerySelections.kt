/*
 * Describes the query that reads one card's learning statistics by id; the Card branch selects
 * level, lastAttempt, attemptCount and id. Each statistic is a union, and each one asks only for
 * __typename plus the value field of its wrapper type. A result that is not the wrapper therefore
 * carries nothing but its type name. A getCard result other than a Card likewise yields only
 * __typename. The lists are declared leaf first, because each outer list refers to the ones above
 * it during object initialization.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.type.CardOrNotFound
import se.misavex.shared.graphql.type.GraphQLInt
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.LocalDateTime
import se.misavex.shared.graphql.type.ReturnIntegerOrUnauthorized
import se.misavex.shared.graphql.type.ReturnLocalDateTimeOrFetchingError
import se.misavex.shared.graphql.type.UUID

public object CardStatsQuerySelections {
  /**
   * Same fields as __onReturnInteger1; level and attemptCount each get their own list even though
   * the selection is identical.
   */
  private val __onReturnInteger: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull()
       ).build()
  )

  private val __level: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
       ).build(),
     CompiledFragment.Builder(
      typeCondition = "ReturnInteger",
      possibleTypes = listOf("ReturnInteger")
       ).selections(__onReturnInteger).build()
  )

  /**
   * The value is declared as a non-null LocalDateTime scalar, so a ReturnLocalDateTime result must
   * carry a timestamp.
   */
  private val __onReturnLocalDateTime: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "value",
      type = LocalDateTime.type.notNull()
       ).build()
  )

  private val __lastAttempt: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
       ).build(),
     CompiledFragment.Builder(
      typeCondition = "ReturnLocalDateTime",
      possibleTypes = listOf("ReturnLocalDateTime")
       ).selections(__onReturnLocalDateTime).build()
  )

  private val __onReturnInteger1: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull()
       ).build()
  )

  private val __attemptCount: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
       ).build(),
     CompiledFragment.Builder(
      typeCondition = "ReturnInteger",
      possibleTypes = listOf("ReturnInteger")
       ).selections(__onReturnInteger1).build()
  )

  /**
   * Example: if level comes back as ReturnInteger and attemptCount as some other member of its
   * union, level yields __typename and value, while attemptCount yields only its __typename.
   */
  private val __onCard: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "level",
      type = ReturnIntegerOrUnauthorized.type.notNull()
       ).selections(__level).build(),
     CompiledField.Builder(
      name = "lastAttempt",
      type = ReturnLocalDateTimeOrFetchingError.type.notNull()
       ).selections(__lastAttempt).build(),
     CompiledField.Builder(
      name = "attemptCount",
      type = ReturnIntegerOrUnauthorized.type.notNull()
       ).selections(__attemptCount).build(),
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

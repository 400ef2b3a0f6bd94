/*
 * Selects the params root field and four version strings from it, with no arguments, variables or
 * fragments.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.Params

public object VersionsQuerySelections {
  /**
   * All four strings are non-null; no __typename is selected, since no fragment at this level
   * needs to tell types apart.
   */
  private val params: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "androidVersion",
      type = GraphQLString.type.notNull())
      .build(),
      CompiledField.Builder(
      name = "desktopVersion",
      type = GraphQLString.type.notNull())
      .build(),
      CompiledField.Builder(
      name = "webVersion",
      type = GraphQLString.type.notNull())
      .build(),
      CompiledField.Builder(
      name = "iosVersion",
      type = GraphQLString.type.notNull())
      .build())

  /**
   * The only public list; params is non-null and carries the four fields above.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "params",
      type = Params.type.notNull())
      .selections(params)
      .build())
}

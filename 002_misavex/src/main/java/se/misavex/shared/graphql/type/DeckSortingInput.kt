/*
 * Holds a deck sort request: the DeckSortingField to sort by, and its Order.
 */
package se.misavex.shared.graphql.type

public data class DeckSortingInput(
  public val field: DeckSortingField,
  public val order: Order,
)

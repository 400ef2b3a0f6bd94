/*
 * Holds a card sort request: the CardSortingField to sort by, and its Order.
 */
package se.misavex.shared.graphql.type

public data class CardSortingInput(
  public val field: CardSortingField,
  public val order: Order,
)

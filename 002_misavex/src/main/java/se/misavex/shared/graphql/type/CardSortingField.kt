package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.EnumType

/**
 * The card field a card list is sorted by.
 */
public enum class CardSortingField(
  public val rawValue: String,
) {
  WORD("WORD"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("CardSortingField", listOf("WORD"))

    /**
     * All [CardSortingField] known at compile time
     */
    public val knownEntries: List<CardSortingField>
      get() = listOf(
        WORD)

    /**
     * Returns the [CardSortingField] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]. You may want to update your schema instead of calling this function directly.
     */
    public fun safeValueOf(rawValue: String): CardSortingField = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

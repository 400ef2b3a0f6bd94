package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.EnumType

/**
 * The deck field a deck list is sorted by.
 */
public enum class DeckSortingField(
  public val rawValue: String,
) {
  TITLE("TITLE"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("DeckSortingField", listOf("TITLE"))

    /**
     * All [DeckSortingField] known at compile time
     */
    public val knownEntries: List<DeckSortingField>
      get() = listOf(
        TITLE)

    /**
     * Returns the [DeckSortingField] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]. You may want to update your schema instead of calling this function directly.
     */
    public fun safeValueOf(rawValue: String): DeckSortingField = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.EnumType

/**
 * The direction of a sort.
 */
public enum class Order(
  public val rawValue: String,
) {
  ASC("ASC"),
  DESC("DESC"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("Order", listOf("ASC", "DESC"))

    /**
     * All [Order] known at compile time
     */
    public val knownEntries: List<Order>
      get() = listOf(
        ASC,
        DESC)

    /**
     * Returns the [Order] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]. You may want to update your schema instead of calling this function directly.
     */
    public fun safeValueOf(rawValue: String): Order = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

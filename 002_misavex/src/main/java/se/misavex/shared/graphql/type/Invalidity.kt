package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.EnumType

/**
 * Why an argument of an InvalidInput was rejected.
 */
public enum class Invalidity(
  public val rawValue: String,
) {
  BLANK("BLANK"),
  MALFORMED("MALFORMED"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("Invalidity", listOf("BLANK", "MALFORMED"))

    /**
     * All [Invalidity] known at compile time
     */
    public val knownEntries: List<Invalidity>
      get() = listOf(
        BLANK,
        MALFORMED)

    /**
     * Returns the [Invalidity] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]. You may want to update your schema instead of calling this function directly.
     */
    public fun safeValueOf(rawValue: String): Invalidity = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

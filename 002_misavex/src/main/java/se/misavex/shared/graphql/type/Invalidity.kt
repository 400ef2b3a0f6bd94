package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.EnumType

/**
 * Why an argument of an InvalidInput was rejected.
 */
public enum class Invalidity(
  public val rawValue: String,
) {
  INVALID("INVALID"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("Invalidity", listOf("INVALID"))

    /**
     * All [Invalidity] known at compile time
     */
    public val knownEntries: List<Invalidity>
      get() = listOf(
        INVALID)

    /**
     * Returns the [Invalidity] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]. You may want to update your schema instead of calling this function directly.
     */
    public fun safeValueOf(rawValue: String): Invalidity = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

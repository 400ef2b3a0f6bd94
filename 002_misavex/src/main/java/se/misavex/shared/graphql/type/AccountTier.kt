package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.EnumType

/**
 * The tier of an account; BASIC is the default that Settings falls back to.
 */
public enum class AccountTier(
  public val rawValue: String,
) {
  BASIC("BASIC"),
  PRO("PRO"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("AccountTier", listOf("BASIC", "PRO"))

    /**
     * All [AccountTier] known at compile time
     */
    public val knownEntries: List<AccountTier>
      get() = listOf(
        BASIC,
        PRO)

    /**
     * Returns the [AccountTier] that represents the specified [rawValue].
     * Note: unknown values of [rawValue] will return [UNKNOWN__]. You may want to update your schema instead of calling this function directly.
     */
    public fun safeValueOf(rawValue: String): AccountTier = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

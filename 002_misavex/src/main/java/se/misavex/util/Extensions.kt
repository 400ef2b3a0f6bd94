/*
 * Helpers that turn blank strings into absent or fallback values, and read the saved account tier,
 * which falls back to BASIC when no tier is stored.
 */
package se.misavex.util

import com.apollographql.apollo.api.Optional
import se.misavex.repository.Settings
import se.misavex.shared.graphql.type.AccountTier

/**
 * Blank input such as "  " becomes Absent rather than a present empty string, because ifBlank maps
 * it to null first.
 */
fun Optional.Companion.presentIfNotBlank(value: String): Optional<String> = presentIfNotNull(value.ifBlank { null })

/**
 * Returns the block's result for null or blank input; otherwise the value unchanged.
 */
fun ifNullOrBlank(value: String?, block: () -> String?): String? {
    return if (value.isNullOrBlank()) {
        block()
    } else {
        value
    }
}

fun AccountTier.isPro(): Boolean = this == AccountTier.PRO

fun Settings.accountTier(): AccountTier {
    return (getString(Settings.Key.ACCOUNT_TIER) ?: "BASIC").let { AccountTier.safeValueOf(it) }
}

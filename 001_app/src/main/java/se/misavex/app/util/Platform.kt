/*
 * Names the two target kinds and compares them against the per-target platform value.
 */
package se.misavex.app.util

enum class Platform {
    DESKTOP,
    MOBILE;

    companion object {
        fun isDesktop() =
            platform == DESKTOP

        fun isMobile() =
            platform == MOBILE
    }
}

package se.misavex.app.util

/**
 * The JVM build is always desktop, so isMobile() is false here.
 */
actual val platform: Platform =
    Platform.DESKTOP

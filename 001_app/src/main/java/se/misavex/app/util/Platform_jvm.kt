/*
 * On the JVM build, the platform is always reported as desktop.
 */
package se.misavex.app.util

val platform: Platform =
    Platform.DESKTOP

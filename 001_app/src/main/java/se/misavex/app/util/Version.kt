/*
 * Holds the app version string as a compile-time constant, inlined wherever it is read.
 */
package se.misavex.app.util

const val version = "1.2.6"

/*
 * Holds the length of the swipe animation, in milliseconds.
 */
package se.misavex.app.components.widgets.swipe

internal const val animationDurationMs = 400

/*
 * Sealed root for domain errors; implementations must share this package and module.
 */
package se.misavex.error

sealed interface DomainError

/*
 * Payload-free DomainError singleton; data object gives readable toString and equality.
 */
package se.misavex.error

data object InvalidInput : DomainError

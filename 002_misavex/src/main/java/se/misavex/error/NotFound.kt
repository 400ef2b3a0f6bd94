/*
 * Stateless DomainError singleton; exhaustive when expressions over DomainError must handle it.
 */
package se.misavex.error

data object NotFound : DomainError

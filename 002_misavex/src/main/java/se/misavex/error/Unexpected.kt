/*
 * Another stateless DomainError case, which any exhaustive DomainError when must also cover.
 */
package se.misavex.error

data object Unexpected : DomainError

/*
 * Declares the GraphQL union CardListOrDomainError: a CardList, or a Duplicate, InvalidInput,
 * NotFound or Unauthorized object.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.UnionType

public class CardListOrDomainError {
  public companion object {
    public val type: UnionType = UnionType(
        "CardListOrDomainError",
        CardList.type, Duplicate.type, InvalidInput.type, NotFound.type, Unauthorized.type
    )
  }
}

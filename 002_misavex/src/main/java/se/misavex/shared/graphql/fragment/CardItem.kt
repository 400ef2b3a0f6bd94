/*
 * Holds the decoded CardItem GraphQL fragment: its typename plus two nullable branches, one
 * carrying a message, the other a page of word cards and a more-pages flag.
 */
package se.misavex.shared.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class CardItem(
  val __typename: String,
  val onNotFound: OnNotFound?,
  val onCardList: OnCardList?,
) : Fragment.Data {
  data class OnNotFound(
    val msg: String?,
  )

  data class OnCardList(
    val list: kotlin.collections.List<List>,
    val hasNext: Boolean,
  )

  data class List(
    val id: String,
    val word: String,
    val translation: String,
    val language: String,
    val transliteration: String?,
    val article: String?,
    val __typename: String,
  )
}

/*
 * Holds one vocabulary card as returned by a GraphQL fragment: id, word, translation, language and
 * `__typename` are required, and the nine other strings may be null.
 */
package se.misavex.shared.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class CardDetail(
  val id: String,
  val word: String,
  val transliteration: String?,
  val translation: String,
  val language: String,
  val ipa: String?,
  val article: String?,
  val plural: String?,
  val conjugation: String?,
  val declension: String?,
  val gender: String?,
  val type: String?,
  val notes: String?,
  val `__typename`: String,
) : Fragment.Data

/*
 * Carries the input object for creating a card model, where only language, translation and word
 * are required.
 */
package se.misavex.shared.graphql.type

import com.apollographql.apollo.api.Optional

/**
 * Each Optional field defaults to Absent, which leaves it out of the request, while Present(null)
 * sends an explicit null.
 */
public data class NewCardModelInput(
  public val article: Optional<String?> = Optional.Absent,
  public val conjugation: Optional<String?> = Optional.Absent,
  public val declension: Optional<String?> = Optional.Absent,
  public val gender: Optional<String?> = Optional.Absent,
  public val ipa: Optional<String?> = Optional.Absent,
  public val language: String,
  public val notes: Optional<String?> = Optional.Absent,
  public val plural: Optional<String?> = Optional.Absent,
  public val tags: Optional<List<String>?> = Optional.Absent,
  public val translation: String,
  public val transliteration: Optional<String?> = Optional.Absent,
  public val type: Optional<String?> = Optional.Absent,
  public val word: String,
)

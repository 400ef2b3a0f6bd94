package se.misavex.model

import se.misavex.value.Language

/**
 * Empty strings mean unset; toInput omits blank optional fields but always sends word and
 * translation.
 */
data class NewCard(
    val id: Int,
    val article: String = "",
    val conjugation: String = "",
    val declension: String = "",
    val gender: String = "",
    val ipa: String = "",
    val language: Language = Language.ENGLISH,
    val notes: String = "",
    val plural: String = "",
    val translation: String = "",
    val transliteration: String = "",
    val type: String = "",
    val word: String = ""
)

/*
 * Holds a serializable flashcard record that can be built field by field or copied from a GraphQL
 * CardDetail fragment, with review level and last-attempt time left null unless given.
 */
package se.misavex.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

import se.misavex.shared.graphql.fragment.CardDetail
import se.misavex.value.Language

@Serializable
data class Card (
    val id: String,
    val word: String,
    val transliteration: String?,
    val translation: String,
    val language: Language,
    val ipa: String?,
    val article: String?,
    val plural: String?,
    val conjugation: String?,
    val declension: String?,
    val gender: String?,
    val type: String?,
    val notes: String?,
    val level : Int? = null,
    val lastAttempt: LocalDateTime? = null
){
    /**
     * Copies every fragment field in order; the language string is uppercased before
     * Language.valueOf, so "de" is looked up as "DE", and a string with no matching constant
     * throws IllegalArgumentException.
     */
    constructor(
        cardDetail: CardDetail,
        level: Int? = null,
        lastAttempt: LocalDateTime? = null
    ) : this(
        cardDetail.id,
        cardDetail.word,
        cardDetail.transliteration,
        cardDetail.translation,
        Language.valueOf(cardDetail.language.uppercase()),
        cardDetail.ipa,
        cardDetail.article,
        cardDetail.plural,
        cardDetail.conjugation,
        cardDetail.declension,
        cardDetail.gender,
        cardDetail.type,
        cardDetail.notes,
        level,
        lastAttempt
    )
}

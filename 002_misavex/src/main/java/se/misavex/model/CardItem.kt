/*
 * Holds a card's fields as strings, built directly or from a Card.
 */
package se.misavex.model

data class CardItem(
	val id: String,
	val word: String,
	val translation: String,
	val transliteration: String?,
	val language: String,
	val article: String?
) {
	/**
	 * A null transliteration becomes an empty string, article stays nullable, and language is
	 * stored by its name.
	 */
	constructor(card: Card): this(
		card.id,
		card.word,
		card.translation,
		card.transliteration ?: "",
		card.language.name,
		card.article,
	)
}

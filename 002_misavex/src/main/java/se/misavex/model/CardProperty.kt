/*
 * Selects one of a card's three text fields.
 */
package se.misavex.model

enum class CardProperty {
	WORD,
	TRANSLATION,
	TRANSLITERATION,
}

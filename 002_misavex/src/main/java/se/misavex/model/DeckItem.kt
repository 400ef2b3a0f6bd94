/*
 * Summarises a deck; progress may be null, cardsAmount may not.
 */
package se.misavex.model

data class DeckItem(
	val id: String,
	val title: String,
	val progress: Int?,
	val cardsAmount: Int
)

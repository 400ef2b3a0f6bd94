/*
 * Gives every list item a null content type, whatever the item is.
 */
package se.misavex.app.ui.deckList

class DeckItemsContentType: (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}

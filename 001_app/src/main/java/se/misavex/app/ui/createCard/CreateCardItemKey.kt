/*
 * Key provider for lazy lists: index i yields key(items[i]), and an index outside items throws.
 */
package se.misavex.app.ui.createCard

import se.misavex.model.NewCard

class CreateCardItemKey(
    private val key: (NewCard) -> Any,
    private val items: List<NewCard>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}

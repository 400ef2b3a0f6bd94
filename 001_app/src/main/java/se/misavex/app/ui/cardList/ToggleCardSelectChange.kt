/*
 * Adapts a checkbox's (Boolean) -> Unit callback into a ToggleSelectCard send for one card.
 */
package se.misavex.app.ui.cardList

import se.misavex.feature.cardList.CardListContract
import se.misavex.feature.cardList.CardListViewModel
import se.misavex.model.CardItem

private class ToggleCardSelectChange(
    private val vm: CardListViewModel,
    private val card: CardItem
) : (Boolean) -> Unit {
    /**
     * The checked value is ignored, so the view model flips the card's selection instead of
     * setting it to the box's new value.
     */
    override fun invoke(checked: Boolean) {
        vm.trySend(CardListContract.Inputs.ToggleSelectCard(card.id))
    }
}

/**
 * A card row's checkbox.
 */
internal fun toggleCardSelection(vm: CardListViewModel, card: CardItem): (Boolean) -> Unit = ToggleCardSelectChange(vm, card)

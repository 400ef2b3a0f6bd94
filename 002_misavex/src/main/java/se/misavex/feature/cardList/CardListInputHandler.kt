package se.misavex.feature.cardList

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope

class CardListInputHandler
constructor(
) : InputHandler<CardListContract.Inputs, CardListContract.Events, CardListContract.State> {
  override suspend fun InputHandlerScope<CardListContract.Inputs, CardListContract.Events, CardListContract.State>.handleInput(
      input: CardListContract.Inputs,
  ) {
    // The empty else branch accepts every input and ignores it, so state and events never change
    // here.
    when (input) {
      else -> {}
    }
  }
}

package se.misavex.feature.cardDetail

import com.copperleaf.ballast.InputHandler
import com.copperleaf.ballast.InputHandlerScope

class CardDetailInputHandler
constructor(
) : InputHandler<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State> {
  override suspend fun InputHandlerScope<CardDetailContract.Inputs, CardDetailContract.Events, CardDetailContract.State>.handleInput(
      input: CardDetailContract.Inputs,
  ) {
    // Every input falls into the empty else branch, so no input changes state or posts an event.
    when (input) {
      else -> {}
    }
  }
}

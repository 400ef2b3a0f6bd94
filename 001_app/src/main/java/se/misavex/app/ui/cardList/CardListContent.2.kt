package se.misavex.app.ui.cardList

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the card list content.
internal object `ComposableSingletons$CardListContentKt` {

    /**
     * The integer is the group key Compose uses to identify this lambda's content, so each key
     * here stays distinct. Passing false leaves the lambda untracked: it is never invalidated on
     * its own, so its body must not capture values that change.
     */
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(-1547552972, false, cardListContent1) as @Composable () -> Unit

    internal val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(572192943, false, cardListContent4) as @Composable () -> Unit

    internal val lambda_3: @Composable () -> Unit =
        composableLambdaInstance(207820610, false, cardListContent5) as @Composable () -> Unit

    internal val lambda_4: @Composable () -> Unit =
        composableLambdaInstance(2088943915, false, cardListContent6) as @Composable () -> Unit

    internal val lambda_5: @Composable () -> Unit =
        composableLambdaInstance(-670655865, false, cardListContent7) as @Composable () -> Unit

    /**
     * The cast only fixes the call shape; this one needs a LazyItemScope receiver, so it runs only
     * as lazy-list item content.
     */
    internal val lambda_6: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(674066767, false, cardListContent8) as @Composable LazyItemScope.() -> Unit

    internal val lambda_7: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(-592974249, false, cardListContent9) as @Composable LazyItemScope.() -> Unit

    internal val lambda_8: @Composable () -> Unit =
        composableLambdaInstance(1079490575, false, cardListContent10) as @Composable () -> Unit

    /**
     * Besides the LazyItemScope receiver, each call passes an Int.
     */
    internal val lambda_9: @Composable LazyItemScope.(Int) -> Unit =
        composableLambdaInstance(871567653, false, cardListContent11) as @Composable LazyItemScope.(Int) -> Unit

    internal val lambda_10: @Composable () -> Unit =
        composableLambdaInstance(-692327254, false, cardListContent2) as @Composable () -> Unit

    internal val lambda_11: @Composable () -> Unit =
        composableLambdaInstance(-1902318703, false, cardListContent3) as @Composable () -> Unit
}

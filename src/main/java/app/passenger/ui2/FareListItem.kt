/*
 * Renders one fare list item in a lazy list by calling FareCalculator.FareList with the items, the
 * fare and a remembered selection callback that updates the selected state, unless the change mask
 * and the composer's skipping flag let the body be skipped.
 */
package app.passenger.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import app.payment.FareCalculator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class FareListItem(
    private val items: List<*>,
    private val fare: Double,
    private val selectedState: MutableState<*>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // When the mask test passes and the composer is skipping, the whole group is skipped and
        // FareList is not called, so the callback is neither read nor created.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1056177399)
            // The selection callback is remembered so recompositions reuse the same instance.
            var onPaymentMethodSelected = composer.rememberedValue()
            if (onPaymentMethodSelected === Composer.Empty) {
                onPaymentMethodSelected = StateUpdateLambda(7, selectedState)
                composer.updateRememberedValue(onPaymentMethodSelected)
            }
            composer.endReplaceGroup()
            FareCalculator.FareList(items, fare, onPaymentMethodSelected as Function1<*, *>, composer, 390)
        }
    }
}

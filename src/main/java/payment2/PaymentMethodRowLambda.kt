@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package payment2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.passenger.ui2.PaymentComposables
import app.passenger.ui2.PaymentMethodUpdateAction
import app.ride.RideRepository
import app.ride.UserRepository
import com.seltetix.core.models.PaymentMethod
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * One payment method row of the payment methods list (RideScreenLambda's list kind): kind 1 of
 * PaymentMethodItemLambda.kt, whose kind 0 (a date picker month, over material3's internal calendar)
 * stays out. The slots hold, in order: the methods, the selected (user) id, the scope, the user
 * repository, the ride repository, the methods' state, the loading state and the error state.
 */
class PaymentMethodItemLambda(
    val modelOrMethods: Any?,
    val monthOrSelectedId: Any?,
    val onSelectOrScope: Any?,
    val todayOrUserRepository: Any?,
    val selectionOrRideRepository: Any?,
    val colorsOrFirstState: Any?,
    val shapesOrSecondState: Any?,
    val typographyOrThirdState: Any?,
    val kind: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        activeItems: Any?,
        itemIndex: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        val activeItems = activeItems as LazyItemScope
        val itemIndex = (itemIndex as Number).toInt()
        val composer = composer as Composer
        var changed = (changed as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(activeItems)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.changed(itemIndex)) 32 else 16
        }
        // Bit 0 of changed is passed as a force flag; otherwise the row runs only when at
        // least one input is not marked same.
        if (composer.shouldExecute((changed and 0x93) != 146, changed and 1)) {
            // itemIndex indexes modelOrMethods directly, so the lazy list's item count
            // must match this list's size.
            val item = (modelOrMethods as List<PaymentMethod>)[itemIndex]
            composer.startReplaceGroup(2022220214)
            // Each callback lives in its own replace group so the two remembered values
            // keep separate slots; the group keys must stay distinct.
            composer.startReplaceGroup(-1043142382)
            val itemChanged = composer.changedInstance(item)
            val selectedId = monthOrSelectedId as String
            val idChanged = itemChanged or composer.changed(selectedId)
            val scope = onSelectOrScope as CoroutineScope
            val scopeChanged = idChanged or composer.changedInstance(scope)
            val userRepository = todayOrUserRepository as UserRepository
            val usersChanged = scopeChanged or composer.changedInstance(userRepository)
            val rideRepository = selectionOrRideRepository as RideRepository
            // The cached action is rebuilt when the item, selected id, scope or either
            // repository changes; the three MutableState<Any?> inputs are not compared, since
            // state objects keep identity across recompositions.
            val invalid = usersChanged or composer.changedInstance(rideRepository)
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            // A slot holding Composer.Empty has never been filled, so the action
            // is created on first composition even when nothing reports a change.
            if (invalid || remembered === empty) {
                val firstState = colorsOrFirstState as MutableState<List<PaymentMethod>>
                val secondState = shapesOrSecondState as MutableState<Boolean>
                val thirdState = typographyOrThirdState as MutableState<Boolean>
                remembered = PaymentMethodUpdateAction(item, firstState, selectedId, scope, secondState, thirdState, userRepository, rideRepository)
                composer.updateRememberedValue(remembered)
            }
            val action = remembered as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1043130839)
            val itemChangedAgain = composer.changedInstance(item)
            val idChangedAgain = itemChangedAgain or composer.changed(selectedId)
            val scopeChangedAgain = idChangedAgain or composer.changedInstance(scope)
            val usersChangedAgain = scopeChangedAgain or composer.changedInstance(userRepository)
            val invalidAgain = usersChangedAgain or composer.changedInstance(rideRepository)
            var rememberedAgain = composer.rememberedValue()
            if (invalidAgain || rememberedAgain === empty) {
                val firstState = colorsOrFirstState as MutableState<List<PaymentMethod>>
                val secondState = shapesOrSecondState as MutableState<Boolean>
                val thirdState = typographyOrThirdState as MutableState<Boolean>
                // The methods' state first makes this the removal action (the bin).
                rememberedAgain = PaymentMethodUpdateAction(firstState, item, selectedId, scope, secondState, thirdState, userRepository, rideRepository)
                composer.updateRememberedValue(rememberedAgain)
            }
            val action2 = rememberedAgain as () -> Unit
            composer.endReplaceGroup()
            // PaymentMethod is stable (its $stable bits are 0).
            PaymentComposables.PaymentMethodItem(item, action, action2, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

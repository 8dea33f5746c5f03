/*
 * Writes one incoming value into a Compose MutableState, with kind deciding which type the value
 * is cast to first. Most kinds assign the cast value directly. Kinds 6, 27 and 28 instead pass the
 * state and a Boolean to StopTypeKt functions. Every kind that is not listed treats the value as a
 * String.
 */
package app.passenger.ui2

import app.bottombar.StopTypeKt
import app.ride2.StopType
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.IntercityPricingConfig
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.RideType
import com.seltetix.core.models.TaxiPricingConfig
import androidx.compose.runtime.MutableState

class StateSetter : Function1<Any?, Unit> {
    @JvmField
    val kind: Int
    @JvmField
    val state: MutableState<Any?>

    constructor(kind: Int, state: MutableState<Any?>) {
        this.kind = kind
        this.state = state
    }

    /**
     * A value of the wrong type throws ClassCastException. Kinds with nullable casts (1, 13, 16,
     * 17, 18, 20, 21, 24 and 26) store null, while the others throw on null. For example, kind 19
     * rejects a null LatLng that kind 1 would store.
     */
    override fun invoke(p0: Any?): Unit {
        when (this.kind) {
            2, 3, 10, 11 -> {
                val bool = p0 as Boolean
                state.value = bool
            }
            1, 17, 18, 20, 21, 24 -> {
                val lng = p0 as LatLng?
                state.value = lng
            }
            19 -> {
                val lng = p0 as LatLng
                state.value = lng
            }
            16 -> {
                val config = p0 as TaxiPricingConfig?
                state.value = config
            }
            26 -> {
                val config = p0 as IntercityPricingConfig?
                state.value = config
            }
            14 -> {
                val rideType = p0 as RideType
                state.value = rideType
            }
            9 -> {
                // Only the List itself is type-checked; its elements are stored without any check.
                val list = p0 as List<*>
                state.value = list
            }
            13 -> {
                val paymentMethod = p0 as PaymentMethod?
                state.value = paymentMethod
            }
            7 -> {
                val stopType = p0 as StopType
                state.value = stopType
            }
            8 -> {
                val option = p0 as SelectedOption
                state.value = option
            }
            6 -> {
                val bool = p0 as Boolean
                StopTypeKt.PassengerHorizontalBottomBar(state, bool)
            }
            27 -> {
                val bool = p0 as Boolean
                StopTypeKt.applyBooleanState(state, bool)
            }
            28 -> {
                val bool = p0 as Boolean
                StopTypeKt.storeBooleanState(state, bool)
            }
            else -> {
                val s = p0 as String
                state.value = s
            }
        }
    }
}

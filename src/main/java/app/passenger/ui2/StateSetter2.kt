/*
 * Stores a caller's value into one shared MutableState, with the branch picked by the caseIndex
 * fixed at construction. Nearly every branch casts the argument and stores it as is. Some store a
 * derived value, a constant, or digits filtered from text. A mismatched argument type makes the
 * cast throw before the state is written.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.LogisticsCargoDetails
import com.seltetix.core.models.LogisticsCategory
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.RideType

/**
 * Setter callback that writes its argument, or a value derived from it, into
 * [state]. One class serves several setters; [caseIndex] selects which body runs.
 */
internal class StateSetter2(
    private val caseIndex: Int,
    private val state: MutableState<Any?>,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Any index outside 0 to 28 reaches else, which keeps only the digits: "+1 (555)" stores
        // "1555".
        when (caseIndex) {
            0 -> state.value = p1 as String
            1 -> state.value = p1 as List<*>
            // Nullable cast, so null is accepted and stored.
            2 -> state.value = p1 as LatLng?
            3 -> state.value = p1 as String
            4 -> state.value = p1 as Boolean
            5 -> state.value = p1 as String
            6 -> state.value = p1 as RideType?
            7 -> state.value = p1 as String
            8 -> state.value = p1 as String
            9 -> state.value = p1 as PaymentType
            10 -> state.value = p1 as LogisticsServiceType
            11 -> state.value = p1 as LogisticsCategory
            12 -> state.value = p1 as String
            // Stores only the ride type's id, not the RideType itself.
            13 -> state.value = (p1 as RideType).id
            14 -> state.value = p1 as String
            15 -> state.value = p1 as String
            16 -> state.value = p1 as String
            17 -> state.value = p1 as RideServiceKind
            18 -> state.value = p1 as String
            19 -> state.value = p1 as LogisticsCargoDetails.CargoType
            20 -> state.value = p1 as Boolean
            21 -> state.value = p1 as String
            22 -> state.value = p1 as String
            // The text is only type-checked; the state becomes true whatever the text holds.
            23 -> { p1 as String; state.value = true }
            24 -> state.value = p1 as Double
            // Cases 25 and 28 ignore the argument entirely and store a constant.
            25 -> state.value = 0.0f
            26 -> state.value = p1 as Boolean
            27 -> state.value = p1 as Boolean
            28 -> state.value = false
            // Digits-only filter: keep digits, drop everything else.
            else -> state.value = (p1 as String).filter { it.isDigit() }
        }
    }
}

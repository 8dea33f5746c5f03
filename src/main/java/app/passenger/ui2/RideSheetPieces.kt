package app.passenger.ui2

import android.content.Context
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ride.RideRepository
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The pieces of RideSheetContent, the first commit's sheet of the driver search (FindDriver's
// RideContent draws it on its route).

/** What the sheet's ride type step offers: the city's ride types. */
data class RideControllerState(val rideTypes: List<RideType>)

/** The searching panel's title resource, under the name the sheet reads. */
val RideTypeActionUi.count: Int get() = labelRes

/** The searching panel's icon resource, under the name the sheet reads. */
val RideTypeActionUi.details: Int get() = iconRes

/** Guess: whether the rush offer's confirmation is open (FindDriver's confirmRush). */
typealias TransitState = Boolean

/**
 * The sheet's one-state clicks: the drag handle opens or closes the sheet (kind 11), the ride type
 * step goes back to the search (12), the cancel sheet (13) and the rush confirmation (14) open.
 */
@Suppress("UNCHECKED_CAST")
class SheetStateAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> (state as MutableState<Boolean>).value = !(state.value as Boolean)
            12 -> (state as MutableState<Any?>).value = RideSearchStep.SEARCHING
            else -> (state as MutableState<Boolean>).value = true
        }
    }
}

/** The drag handle's gesture (kind 0): [dragging] while a drag lasts; dragging up opens the sheet ([expanded]), down closes it. */
class SheetDragHandler(
    private val dragging: MutableState<Boolean>,
    private val expanded: MutableState<Boolean>,
    private val kind: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectVerticalDragGestures(
            onDragStart = { dragging.value = true },
            onDragEnd = { dragging.value = false },
            onDragCancel = { dragging.value = false },
        ) { _, dragAmount -> if (dragAmount < 0f) expanded.value = true else if (dragAmount > 0f) expanded.value = false }
    }
}

/** The searching step's moves to the passenger's own offer (kind 0) and to the ride type (kind 1). */
typealias StepChangeAction = CustomOfferResetAction

/** StateSetter's form over the offered fare (kind 29): the slider's number becomes the fare. */
fun StateSetter(kind: Int, state: MutableState<Double>): (Any?) -> Unit = { state.value = (it as Number).toDouble() }

/** Sends the passenger's own fare (FareUpdateLambda): [busy] meanwhile, then back to the search with the custom offer title. */
class FareOfferAction(
    private val ride: Ride,
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val rideRepository: RideRepository,
    private val fare: MutableState<Double>,
    private val context: Context,
    private val title: MutableState<Int?>,
    private val step: MutableState<RideSearchStep>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch { FareUpdateLambda(busy, rideRepository, ride, fare, context, title as MutableState<Int>, step)() }
    }
}

/** Leaves the own offer (kind 3): the sending flag clears and the sheet goes back to the search. */
class StepResetAction(private val busy: MutableState<Boolean>, private val step: MutableState<RideSearchStep>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        busy.value = false
        step.value = RideSearchStep.SEARCHING
    }
}

/** The sheet's ride requests: the booking (RideRequestHandler mode 1) and the ride type change (mode 0). */
internal typealias RideRequestAction = RideRequestHandler

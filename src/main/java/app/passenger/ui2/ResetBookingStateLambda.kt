/*
 * Runs as a coroutine body that, once a route prefill is present, rewrites the booking form from
 * it and clears the rest of the booking state. It writes the pickup and drop coordinates and both
 * address texts, empties or nulls the option, notes, coupon, promo, payment and trip-step states,
 * and moves the booking step back to REVIEW_TRIP. It may then raise the top-box flag, and it
 * finishes by emitting a null ride event and resetting RideSessionStore.
 */
package app.passenger.ui2

import androidx.compose.runtime.MutableState
import app.ride2.StopType
import app.maps.MapUtils
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/** Refills the booking form from a route prefill and clears the rest of the booking state. */
internal class ResetBookingStateLambda(
    private val rideInfoState: MutableState<out RoutePrefill?>,
    private val pickupLatLngState: MutableState<LatLng?>,
    private val dropoffLatLngState: MutableState<LatLng?>,
    private val fareState: MutableState<String>,
    private val distanceState: MutableState<String>,
    private val selectedOptionState: MutableState<Any?>,
    private val notesState: MutableState<String>,
    private val couponState: MutableState<Any?>,
    private val promoState: MutableState<String>,
    private val paymentState: MutableState<Any?>,
    private val tripStepState: MutableState<Any?>,
    private val bookingStepState: MutableState<BookingStep>,
    private val pickupModeState: MutableState<StopType>,
    private val flagState: MutableState<Boolean>,
    private val timeState: MutableState<Boolean>,
    private val confirmState: MutableState<Boolean>,
    private val messageState: MutableState<String>,
    private val optionsState: MutableState<List<Any?>>,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Boolean>,
    private val topBoxState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a prefill the call returns at once, so no state is cleared either.
        val prefill = rideInfoState.value ?: return
        pickupLatLngState.value = LatLng(prefill.pickupLat, prefill.pickupLon)
        dropoffLatLngState.value = LatLng(prefill.dropLat, prefill.dropLon)
        // The pickup address text goes into fareState and the drop address text into
        // distanceState.
        fareState.value = prefill.pickupAddress
        distanceState.value = prefill.dropAddress
        selectedOptionState.value = null
        notesState.value = ""
        couponState.value = null
        promoState.value = ""
        paymentState.value = null
        tripStepState.value = null
        bookingStepState.value = BookingStep.REVIEW_TRIP
        pickupModeState.value = StopType.PICKUP
        flagState.value = false
        MapUtils.setFlag(timeState, false)
        confirmState.value = false
        messageState.value = ""
        optionsState.value = emptyList()
        errorState.value = null
        // A missing coupon code becomes "", which never contains "topbox"; lowercasing with
        // Locale.ROOT makes the check below ignore case.
        val category = RideFlowCoordinator.couponCodeState.value?.lowercase(Locale.ROOT) ?: ""
        // A loading flag or a code such as "TopBox10" (lowercased to "topbox10") sets the flag;
        // nothing here ever sets it back to false.
        if (loadingState.value || category.contains("topbox", false)) {
            topBoxState.value = true
        }
        RideFlowCoordinator.rideEventState.tryEmit(null)
        RideSessionStore.reset()
    }
}

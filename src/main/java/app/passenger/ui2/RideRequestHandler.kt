/*
 * Acts as one (Any?) -> Unit callback whose behaviour is fixed by the constructor used: each
 * public constructor stores its arguments in the same private fields under a different mode. Modes
 * 0 and 1 read the argument as a RideType and launch FareEstimateCoroutine or RideBookingCoroutine
 * on the given scope. Mode 2 reads it as a LatLng, records it and launches ReverseGeocodeLambda.
 * The fields are typed Any? or MutableState<*>, so every use casts them back, and a field of the
 * wrong type only throws ClassCastException once invoked.
 */
package app.passenger.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.maps.MapUtils
import app.places.Geocoder2
import app.ride.PricingConfigRepository
import app.ride.PromoRepository
import app.ride.RideRepository
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One callback class shared by three call sites; [mode] selects the behaviour:
 * 0 and 1 start a ride-type coroutine, 2 reacts to a newly picked map location.
 */
internal class RideRequestHandler private constructor(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val pickupLocation: MutableState<*>,
    private val destinationLocation: MutableState<*>,
    private val rideOrLocation: Any?,
    private val pickupInput: Any?,
    private val rideTypeState: Any?,
    private val fareJobState: Any?,
    private val bookingId: String,
    private val onResult: Any?,
    private val context: Any?,
) : (Any?) -> Unit {

    /**
     * Mode 2: in order, the generic fields carry the previous LatLng, address text, loading flag,
     * running Job, repository state and Geocoder2.
     */
    constructor(
        scope: CoroutineScope,
        pickupLocation: MutableState<*>,
        destinationLocation: MutableState<*>,
        rideOrLocation: MutableState<*>,
        pickupInput: MutableState<*>,
        rideTypeState: MutableState<*>,
        fareJobState: MutableState<*>,
        bookingId: String,
        onResult: MutableState<Any?>,
        context: Geocoder2,
    ) : this(2, scope, pickupLocation, destinationLocation, rideOrLocation, pickupInput, rideTypeState, fareJobState, bookingId, onResult, context)

    /**
     * Mode 1, the booking path; it and the mode 0 overload take the same types and differ only in
     * parameter order, which is what selects the mode.
     */
    constructor(
        scope: CoroutineScope,
        pickupLocation: MutableState<*>,
        rideOrLocation: Ride,
        pickupInput: PricingConfigRepository,
        destinationLocation: MutableState<*>,
        rideTypeState: PromoRepository,
        fareJobState: RideRepository,
        bookingId: String,
        onResult: Function1<*, *>,
        context: Context,
    ) : this(1, scope, pickupLocation, destinationLocation, rideOrLocation, pickupInput, rideTypeState, fareJobState, bookingId, onResult, context)

    /**
     * Mode 0, the fare estimate path, selected by passing the Ride first.
     */
    constructor(
        rideOrLocation: Ride,
        scope: CoroutineScope,
        pickupInput: PricingConfigRepository,
        pickupLocation: MutableState<*>,
        rideTypeState: PromoRepository,
        fareJobState: RideRepository,
        bookingId: String,
        onResult: Function1<*, *>,
        destinationLocation: MutableState<*>,
        context: Context,
    ) : this(0, scope, pickupLocation, destinationLocation, rideOrLocation, pickupInput, rideTypeState, fareJobState, bookingId, onResult, context)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val type = value as RideType
                scope.launch(
                    block = FareEstimateCoroutine(
                        pickupInput as PricingConfigRepository,
                        rideTypeState as PromoRepository,
                        fareJobState as RideRepository,
                        pickupLocation,
                        destinationLocation,
                        context as Context,
                        rideOrLocation as Ride,
                        type,
                        bookingId,
                        null,
                        onResult as Function1<*, *>,
                    ),
                )
            }
            1 -> {
                val type = value as RideType
                // In mode 1 pickupLocation holds a Boolean; while it is true, no booking coroutine
                // is started.
                if (pickupLocation.value as Boolean) {
                    return
                }
                scope.launch(
                    block = RideBookingCoroutine(
                        pickupInput as PricingConfigRepository,
                        rideTypeState as PromoRepository,
                        fareJobState as RideRepository,
                        pickupLocation,
                        destinationLocation,
                        context as Context,
                        rideOrLocation as Ride,
                        type,
                        bookingId,
                        null,
                        onResult as Function1<*, *>,
                    ),
                )
            }
            else -> {
                val latLng = value as LatLng
                (pickupLocation as MutableState<Any?>).value = latLng
                (destinationLocation as MutableState<Any?>).value = null
                val previousLocation = rideOrLocation as MutableState<LatLng?>
                val addressState = pickupInput as MutableState<String?>
                // The previous location and the current address text decide whether a lookup is
                // needed; on a match the loading flag is left as it was.
                if (MapUtils.isSameLocation(previousLocation.value, latLng, addressState.value)) {
                    return
                }
                val loadingState = rideTypeState as MutableState<Boolean>
                loadingState.value = true
                val jobState = fareJobState as MutableState<Job?>
                // Cancelling the stored job first means an older lookup is cancelled before the
                // newer one is launched and stored in its place.
                jobState.value?.cancel(null)
                jobState.value = scope.launch(
                    block = ReverseGeocodeLambda(
                        latLng,
                        bookingId,
                        onResult as MutableState<Any?>,
                        context as Geocoder2,
                        addressState,
                        previousLocation,
                        loadingState,
                        null,
                    ),
                )
            }
        }
    }
}

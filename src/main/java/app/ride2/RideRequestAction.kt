/*
 * Builds the booking handler. It checks the form fields, the locations, the ride choice, the
 * topbox city rule and the network state, in that order. It stops at the first failure and reports
 * it through onBookError. It then claims the single in-flight slot, sets the shared ride UI state
 * to searching, and launches BookRideSuspend in the given scope with every input. The rideInFlight
 * flag and onRideInFlightChange go to BookRideSuspend as well.
 */
package app.ride2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.passenger.ui2.RideFlowCoordinator
import app.passenger.ui2.RideKind
import app.passenger.ui2.SearchingRideUiState
import app.ride.RideRepository
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.IraqiCities
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.Promo
import com.seltetix.core.models.RideType
import com.seltetix.core.models.User
import com.toptaxi.passenger.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun rideRequestAction(
    userId: String?,
    pickupAddress: String,
    passengerContact: String?,
    dropoffAddress: String,
    onBookError: (String?) -> Unit,
    missingFieldsMessage: String,
    pickupLatLng: LatLng?,
    dropoffLatLng: LatLng?,
    missingLocationsMessage: String,
    selectedRide: RideType?,
    noRideSelectedMessage: String,
    context: Context,
    rideInFlight: AtomicBoolean,
    onRequestStart: () -> Unit,
    stopLatLng: LatLng?,
    selectedRequestGender: String,
    onRideInFlightChange: (Boolean) -> Unit,
    scope: CoroutineScope,
    rideRepository: RideRepository,
    estimatedPrice: Double?,
    selectedEstimate: RideKind?,
    passengerCount: Int?,
    baseFare: Double,
    isScheduled: Boolean,
    selectedPayment: PaymentMethod?,
    user: User?,
    selectedPromo: Promo?,
    distanceKm: Double,
    bookingListener: MessageDraft?,
    selectedPaymentType: PaymentType?,
    serviceFee: Double,
    onBookedRide: (Boolean) -> Unit,
    onOpenTracking: (String) -> Unit,
    bookingNote: String,
    client: FusedLocationProviderClient,
    shareMapsEnabled: Boolean,
): () -> Unit = action@{
    // A missing user id ends the action silently, with no error message.
    if (userId == null) return@action
    // passengerContact may be null; null or blank counts as missing, the same as a blank address.
    if (pickupAddress.isBlank() || passengerContact.isNullOrBlank() || dropoffAddress.isBlank()) {
        onBookError(missingFieldsMessage)
        return@action
    }
    if (pickupLatLng == null || dropoffLatLng == null) {
        onBookError(missingLocationsMessage)
        return@action
    }
    if (selectedRide == null) {
        onBookError(noRideSelectedMessage)
        return@action
    }
    // Topbox rides between two different known cities are rejected.
    if (selectedRide.rideKind == "topbox") {
        // Cities are resolved from the address text, not from the coordinates.
        val pickupCity = IraqiCityResolver.resolveCityName(pickupAddress)
        val dropoffCity = IraqiCityResolver.resolveCityName(dropoffAddress)
        val pickupKnown = IraqiCities.all.any { it.equals(pickupCity, ignoreCase = true) }
        val dropoffKnown = IraqiCities.all.any { it.equals(dropoffCity, ignoreCase = true) }
        // If either city is unknown, or both names match ignoring case, the ride is allowed. Only
        // two different known cities block it.
        if (pickupKnown && dropoffKnown && !pickupCity.equals(dropoffCity, ignoreCase = true)) {
            onBookError(context.getString(R.string.passenger_topbox_intracity_only))
            return@action
        }
    }
    // If the service cannot be obtained, the network checks are skipped and booking goes ahead.
    val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    if (connectivityManager != null) {
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork == null) {
            onBookError(context.getString(R.string.passenger_error_offline))
            return@action
        }
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // The network must offer internet and also be validated. A connected but unvalidated
        // network, such as one behind a captive portal, counts as offline.
        if (capabilities == null ||
            !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
            !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        ) {
            onBookError(context.getString(R.string.passenger_error_offline))
            return@action
        }
    }
    // Only one request may be in flight at a time.
    if (!rideInFlight.compareAndSet(false, true)) return@action
    // These steps run only after compareAndSet wins, so a second tap while a request is pending
    // changes nothing.
    onRequestStart()
    onRideInFlightChange(true)
    // Passing null clears any earlier error message.
    onBookError(null)
    RideFlowCoordinator.rideUiState.value = SearchingRideUiState
    // This action never clears the flag itself. BookRideSuspend's returned function is invoked at
    // once inside the launched coroutine.
    scope.launch {
        BookRideSuspend(
            rideRepository,
            pickupAddress,
            pickupLatLng,
            dropoffAddress,
            dropoffLatLng,
            stopLatLng,
            estimatedPrice,
            selectedEstimate,
            selectedRide,
            context,
            passengerCount,
            baseFare,
            isScheduled,
            userId,
            selectedPayment,
            user,
            selectedPromo,
            passengerContact,
            distanceKm,
            bookingListener,
            selectedPaymentType,
            serviceFee,
            onBookedRide,
            onOpenTracking,
            onBookError,
            onRideInFlightChange,
            rideInFlight,
            selectedRequestGender,
            bookingNote,
            client,
            shareMapsEnabled,
        )()
    }
}

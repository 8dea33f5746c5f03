/*
 * Validates a ride request and, if it passes, starts booking it in the background. invoke runs its
 * checks in a fixed order (ride id, the three address texts, both coordinates, the network flag
 * and price, then live connectivity) and stops at the first failure, reporting it through
 * errorCallback with the matching message. On success it signals progress through onRequesting and
 * onResult, clears the error, publishes the searching state to RideFlowCoordinator, and launches a
 * BookRideCoroutine in coroutineScope with the stored data. Every path returns Unit, so outcomes
 * reach callers only through the callbacks.
 */
package app.ride2;

import app.passenger.ui2.SearchingRideUiState;
import app.passenger.ui2.RideFlowCoordinator;
import app.payment.ComposeUtilsKt;
import app.ride.RideRepository;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.PaymentMethod;
import com.seltetix.core.models.PaymentType;
import com.seltetix.core.models.User;

import com.google.android.gms.location.FusedLocationProviderClient;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.payment.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RequestRideAction implements Function0 {
    public final Context context;
    public final String rideId;
    public final String pickupAddress;
    public final String destinationAddress;
    public final String destinationText;
    public final LatLng pickupLocation;
    public final LatLng dropoffLocation;
    public final LatLng stopLocation;
    public final Double distanceKm;
    public final Integer passengerCount;
    public final Double estimatedPrice;
    public final String note;
    public final String couponCode;
    public final PaymentType paymentType;
    public final User user;
    public final PaymentMethod paymentMethod;
    public final FusedLocationProviderClient rideOptions;
    public final boolean isScheduled;
    public final CoroutineScope coroutineScope;
    public final RideRepository requestRepository;
    public final boolean checkNetwork;
    public final Function1 errorCallback;
    public final Function0 onRequesting;
    public final String addressErrorMessage;
    public final String locationErrorMessage;
    public final String priceErrorMessage;
    public final Function1 onResult;
    public final Function1 onComplete;
    public final Function1 onFailure;

    /**
     * Only stores its arguments; every check happens in invoke, and because all fields are final,
     * repeated invocations see the same values.
     */
    public RequestRideAction(String rideId, String pickupAddress, String destinationAddress, String destinationText, Function1 errorCallback, String addressErrorMessage, LatLng pickupLocation, LatLng dropoffLocation, String locationErrorMessage, boolean checkNetwork, Double estimatedPrice, String priceErrorMessage, Context context, Function0 onRequesting, LatLng stopLocation, String note, Function1 onResult, CoroutineScope coroutineScope, RideRepository requestRepository, Double distanceKm, Integer passengerCount, User user, PaymentMethod paymentMethod, PaymentType paymentType, Function1 onComplete, Function1 onFailure, String couponCode, FusedLocationProviderClient rideOptions, boolean isScheduled) {
        this.context = context;
        this.rideId = rideId;
        this.pickupAddress = pickupAddress;
        this.destinationAddress = destinationAddress;
        this.destinationText = destinationText;
        this.pickupLocation = pickupLocation;
        this.dropoffLocation = dropoffLocation;
        this.stopLocation = stopLocation;
        this.distanceKm = distanceKm;
        this.passengerCount = passengerCount;
        this.estimatedPrice = estimatedPrice;
        this.note = note;
        this.couponCode = couponCode;
        this.paymentType = paymentType;
        this.user = user;
        this.paymentMethod = paymentMethod;
        this.rideOptions = rideOptions;
        this.isScheduled = isScheduled;
        this.coroutineScope = coroutineScope;
        this.requestRepository = requestRepository;
        this.checkNetwork = checkNetwork;
        this.errorCallback = errorCallback;
        this.onRequesting = onRequesting;
        this.addressErrorMessage = addressErrorMessage;
        this.locationErrorMessage = locationErrorMessage;
        this.priceErrorMessage = priceErrorMessage;
        this.onResult = onResult;
        this.onComplete = onComplete;
        this.onFailure = onFailure;
    }

    @Override
    public Object invoke() {
        String rideId = this.rideId;
        // A missing ride id ends the call without reporting any error.
        if (rideId == null) {
            return Unit.INSTANCE;
        }
        String pickup = this.pickupAddress;
        if (StringUtils.isBlank(pickup)) {
            // All three address texts share addressErrorMessage, so the message does not say which
            // one was blank.
            this.errorCallback.invoke(this.addressErrorMessage);
            return Unit.INSTANCE;
        }
        String destinationAddress = this.destinationAddress;
        if (destinationAddress == null || StringUtils.isBlank(destinationAddress)) {
            this.errorCallback.invoke(this.addressErrorMessage);
            return Unit.INSTANCE;
        }
        String destinationText = this.destinationText;
        if (StringUtils.isBlank(destinationText)) {
            this.errorCallback.invoke(this.addressErrorMessage);
            return Unit.INSTANCE;
        }
        // The stop location may be null; only pickup and dropoff coordinates are required.
        if (this.pickupLocation == null || this.dropoffLocation == null) {
            this.errorCallback.invoke(this.locationErrorMessage);
            return Unit.INSTANCE;
        }
        Double price = this.estimatedPrice;
        // A false checkNetwork flag is reported with the price message, exactly like a missing
        // price.
        if (!this.checkNetwork || price == null) {
            this.errorCallback.invoke(this.priceErrorMessage);
            return Unit.INSTANCE;
        }
        // ── Network check ── (skipped when no ConnectivityManager is available)
        Context context = this.context;
        Object systemService = context.getApplicationContext().getSystemService("connectivity");
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager != null) {
            // A null active network and null capabilities both count as offline and stop the
            // request.
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                this.errorCallback.invoke(context.getString(com.toptaxi.passenger.R.string.passenger_error_offline));
                return Unit.INSTANCE;
            }
            NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(network);
            // The network must report both capability 12 and capability 16; lacking either, the
            // offline message is shown.
            if (caps == null || !caps.hasCapability(12) || !caps.hasCapability(16)) {
                this.errorCallback.invoke(context.getString(com.toptaxi.passenger.R.string.passenger_error_offline));
                return Unit.INSTANCE;
            }
        }
        // Before booking starts, three callbacks run on the calling thread in this order:
        // onRequesting, onResult(true), then errorCallback(null) to clear any earlier error.
        this.onRequesting.invoke();

        // Shortened forms of the pickup address and the destination text are passed to the booking
        // alongside the full texts.
        String pickupCity = ComposeUtilsKt.shortenAddress(pickup);
        String pickupRegion = ComposeUtilsKt.shortenAddress(destinationText);
        this.onResult.invoke(Boolean.TRUE);
        this.errorCallback.invoke(null);

        // Mark the request as in progress.
        RideFlowCoordinator.INSTANCE.getRideUiState().setValue(SearchingRideUiState.INSTANCE);
        // The coroutine receives onComplete, onFailure, errorCallback and onResult together with
        // the request data; invoke returns right after the launch call.
        BookRideCoroutine job = new BookRideCoroutine(requestRepository, pickup, pickupLocation, destinationText, dropoffLocation, stopLocation, distanceKm, context, passengerCount, price, user, paymentMethod, rideId, destinationAddress, pickupCity, pickupRegion, paymentType, onComplete, onFailure, errorCallback, onResult, note, couponCode, rideOptions, isScheduled);
        CoroutineLauncher.launch(coroutineScope, null, null, job, 3);

        return Unit.INSTANCE;
    }
}

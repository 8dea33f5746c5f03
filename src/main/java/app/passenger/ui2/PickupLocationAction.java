/*
 * Confirms a chosen map point and moves the airport booking flow forward. invoke reads a LatLng
 * from the first state holder, and if it is null nothing happens. Otherwise it copies the point
 * and the current location text into the selected-location and address states. It then calls
 * AirportBookingScreens.advanceAirportFlow with those states and the rest of the stored values.
 * The two variants differ only in which argument slots receive the selected-location and address
 * states and which receive the pickFrom and pickTo states.
 */
package app.passenger.ui2;

import com.google.android.gms.maps.model.LatLng;

import app.places.RouteClient;
import app.passenger.data.AirportBookingRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class PickupLocationAction implements Function0 {
    public final int variant;
    /**
     * Read first in invoke and cast to LatLng. If it holds null, invoke ends and no state is
     * changed.
     */
    public final MutableState $onBack;
    /**
     * Set to the LatLng from $onBack before advanceAirportFlow runs, so that call receives the
     * state already holding the new point.
     */
    public final MutableState $selectedLocation$delegate;
    public final MutableState $locationText$delegate;
    /**
     * Gets the String from $locationText$delegate, copied just before advanceAirportFlow is
     * called.
     */
    public final MutableState $addressText$delegate;
    public final MutableState $pickupLocation$delegate;
    public final MutableState $airportCategory$delegate;
    /**
     * These plain values are passed to advanceAirportFlow unchanged; invoke does not read them
     * itself.
     */
    public final String $key;
    public final boolean $isU19;
    public final String $role;
    public final VehicleOption $chatOwnerId;
    public final CoroutineScope $apiScope;
    public final MutableState $airportDateTime$delegate;
    public final MutableState $bookedRide$delegate;
    public final MutableState $userRole$delegate;
    public final MutableState $pickFrom$delegate;
    public final MutableState $pickTo$delegate;
    public final MutableState $destination$delegate;
    public final RouteClient $taxiApi;
    public final AirportBookingRepository $booking;
    /**
     * Passed to advanceAirportFlow; invoke never calls it directly.
     */
    public final Function1 $onRideBooked;
    public final String $userId;
    public final MutableState $pickup$delegate;
    public final MutableState $snackbarHostState$delegate;
    public final MutableState $language$delegate;
    public final MutableState $errorText$delegate;

    /**
     * The parameters follow the field list, with variant last. Each MutableState is stored as the
     * same object, so writes in invoke reach the caller's state.
     */
    public PickupLocationAction(MutableState onBack, MutableState selectedLocation, MutableState locationText, MutableState addressText, MutableState pickupLocation, MutableState airportCategory, String key, boolean isU19, String role, VehicleOption chatOwnerId, CoroutineScope apiScope, MutableState airportDateTime, MutableState bookedRide, MutableState userRole, MutableState pickFrom, MutableState pickTo, MutableState destination, RouteClient taxiApi, AirportBookingRepository booking, Function1 onRideBooked, String userId, MutableState pickup, MutableState snackbarHostState, MutableState language, MutableState errorText, int variant) {
        this.variant = variant;
        this.$onBack = onBack;
        this.$selectedLocation$delegate = selectedLocation;
        this.$locationText$delegate = locationText;
        this.$addressText$delegate = addressText;
        this.$pickupLocation$delegate = pickupLocation;
        this.$airportCategory$delegate = airportCategory;
        this.$key = key;
        this.$isU19 = isU19;
        this.$role = role;
        this.$chatOwnerId = chatOwnerId;
        this.$apiScope = apiScope;
        this.$airportDateTime$delegate = airportDateTime;
        this.$bookedRide$delegate = bookedRide;
        this.$userRole$delegate = userRole;
        this.$pickFrom$delegate = pickFrom;
        this.$pickTo$delegate = pickTo;
        this.$destination$delegate = destination;
        this.$taxiApi = taxiApi;
        this.$booking = booking;
        this.$onRideBooked = onRideBooked;
        this.$userId = userId;
        this.$pickup$delegate = pickup;
        this.$snackbarHostState$delegate = snackbarHostState;
        this.$language$delegate = language;
        this.$errorText$delegate = errorText;
    }

    @Override
    public final Object invoke() {
        // Variant 0 takes the first branch, and every other value takes the default branch.
        switch (this.variant) {
            case 0: {
                // The cast requires the state to hold a LatLng or null. Any other type throws
                // ClassCastException.
                LatLng location = (LatLng) this.$onBack.getValue();
                if (location == null) {
                    return Unit.INSTANCE;
                }
                MutableState selectedLocation = this.$selectedLocation$delegate;
                // Both states are written before advanceAirportFlow, so the updated values are
                // already in place when the same state objects are passed to it.
                selectedLocation.setValue(location);
                String address = (String) this.$locationText$delegate.getValue();
                MutableState addressText = this.$addressText$delegate;
                addressText.setValue(address);
                // In this branch the argument slots are: selectedLocation 11th, pickFrom 12th,
                // addressText 13th and pickTo 14th.
                AirportBookingScreens.advanceAirportFlow(this.$pickupLocation$delegate, this.$airportCategory$delegate, this.$key, this.$isU19, this.$role, this.$chatOwnerId, this.$apiScope, this.$airportDateTime$delegate, this.$bookedRide$delegate, this.$userRole$delegate, selectedLocation, this.$pickFrom$delegate, addressText, this.$pickTo$delegate, this.$destination$delegate, this.$taxiApi, this.$booking, this.$onRideBooked, this.$userId, this.$pickup$delegate, this.$snackbarHostState$delegate, this.$language$delegate, this.$errorText$delegate);
                return Unit.INSTANCE;
            }
            default: {
                // Same guard and state writes as variant 0. Only the argument order of the call
                // that follows differs.
                LatLng location = (LatLng) this.$onBack.getValue();
                if (location == null) {
                    return Unit.INSTANCE;
                }
                MutableState selectedLocation = this.$selectedLocation$delegate;
                selectedLocation.setValue(location);
                String address = (String) this.$locationText$delegate.getValue();
                MutableState addressText = this.$addressText$delegate;
                addressText.setValue(address);
                // The selected location and address take the other slots here
                AirportBookingScreens.advanceAirportFlow(this.$pickupLocation$delegate, this.$airportCategory$delegate, this.$key, this.$isU19, this.$role, this.$chatOwnerId, this.$apiScope, this.$airportDateTime$delegate, this.$bookedRide$delegate, this.$userRole$delegate, this.$pickFrom$delegate, selectedLocation, this.$pickTo$delegate, addressText, this.$destination$delegate, this.$taxiApi, this.$booking, this.$onRideBooked, this.$userId, this.$pickup$delegate, this.$snackbarHostState$delegate, this.$language$delegate, this.$errorText$delegate);
                return Unit.INSTANCE;
            }
        }
    }
}

package app.passenger.ui2;

import com.google.android.gms.maps.model.LatLng;

import app.ride.tracking.api.TaxiApi;
import helloworld.service.taxi.route.RouteRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action that copies the chosen map point and its text into the selection state, then moves
 * the airport booking flow on. The variant decides which argument slots those two values fill.
 */
public final class PickupLocationAction implements Function0 {
    public final int variant;
    public final a0.b0_2 $onBack;
    public final a0.b0_2 $selectedLocation$delegate;
    public final a0.b0_2 $locationText$delegate;
    public final a0.b0_2 $addressText$delegate;
    public final a0.b0_2 $pickupLocation$delegate;
    public final a0.b0_2 $airportCategory$delegate;
    public final String $key;
    public final boolean $isU19;
    public final String $role;
    public final VehicleOption $chatOwnerId;
    public final G7.J_2 $apiScope;
    public final a0.b0_2 $airportDateTime$delegate;
    public final a0.b0_2 $bookedRide$delegate;
    public final a0.k0_2 $userRole$delegate;
    public final a0.b0_2 $pickFrom$delegate;
    public final a0.b0_2 $pickTo$delegate;
    public final a0.b0_2 $destination$delegate;
    public final TaxiApi $taxiApi;
    public final RouteRepository $booking;
    public final Function1 $onRideBooked;
    public final String $userId;
    public final a0.b0_2 $pickup$delegate;
    public final a0.b0_2 $snackbarHostState$delegate;
    public final a0.b0_2 $language$delegate;
    public final a0.b0_2 $errorText$delegate;

    public PickupLocationAction(a0.b0_2 onBack, a0.b0_2 selectedLocation, a0.b0_2 locationText, a0.b0_2 addressText, a0.b0_2 pickupLocation, a0.b0_2 airportCategory, String key, boolean isU19, String role, VehicleOption chatOwnerId, G7.J_2 apiScope, a0.b0_2 airportDateTime, a0.b0_2 bookedRide, a0.k0_2 userRole, a0.b0_2 pickFrom, a0.b0_2 pickTo, a0.b0_2 destination, TaxiApi taxiApi, RouteRepository booking, Function1 onRideBooked, String userId, a0.b0_2 pickup, a0.b0_2 snackbarHostState, a0.b0_2 language, a0.b0_2 errorText, int variant) {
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
        // Both branches return early, before any state is written, when no location has been
        // chosen. A tap with nothing picked therefore changes nothing.
        switch (this.variant) {
            case 0: {
                // This holds either a LatLng or null. Null ends the action right away with Unit.
                LatLng location = (LatLng) this.$onBack.getValue();
                if (location == null) {
                    return Unit.INSTANCE;
                }
                a0.b0_2 selectedLocation = this.$selectedLocation$delegate;
                // The selection is written before advanceAirportFlow runs, so the flow sees the
                // new point and address rather than the previous ones.
                selectedLocation.setValue(location);
                String address = (String) this.$locationText$delegate.getValue();
                a0.b0_2 addressText = this.$addressText$delegate;
                addressText.setValue(address);
                // Variant 0 puts the selected location and address just after the user role, ahead
                // of pickFrom and pickTo.
                AirportBookingScreens.advanceAirportFlow(this.$pickupLocation$delegate, this.$airportCategory$delegate, this.$key, this.$isU19, this.$role, this.$chatOwnerId, this.$apiScope, this.$airportDateTime$delegate, this.$bookedRide$delegate, this.$userRole$delegate, selectedLocation, this.$pickFrom$delegate, addressText, this.$pickTo$delegate, this.$destination$delegate, this.$taxiApi, this.$booking, this.$onRideBooked, this.$userId, this.$pickup$delegate, this.$snackbarHostState$delegate, this.$language$delegate, this.$errorText$delegate);
                return Unit.INSTANCE;
            }
            // Every variant other than 0 ends up here. This branch matches case 0 except for the
            // order of the advanceAirportFlow arguments.
            default: {
                LatLng location = (LatLng) this.$onBack.getValue();
                if (location == null) {
                    return Unit.INSTANCE;
                }
                a0.b0_2 selectedLocation = this.$selectedLocation$delegate;
                selectedLocation.setValue(location);
                String address = (String) this.$locationText$delegate.getValue();
                a0.b0_2 addressText = this.$addressText$delegate;
                addressText.setValue(address);
                // The selected location and address take the other slots here
                AirportBookingScreens.advanceAirportFlow(this.$pickupLocation$delegate, this.$airportCategory$delegate, this.$key, this.$isU19, this.$role, this.$chatOwnerId, this.$apiScope, this.$airportDateTime$delegate, this.$bookedRide$delegate, this.$userRole$delegate, this.$pickFrom$delegate, selectedLocation, this.$pickTo$delegate, addressText, this.$destination$delegate, this.$taxiApi, this.$booking, this.$onRideBooked, this.$userId, this.$pickup$delegate, this.$snackbarHostState$delegate, this.$language$delegate, this.$errorText$delegate);
                return Unit.INSTANCE;
            }
        }
    }
}

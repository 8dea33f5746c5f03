package app.passenger.ui2;

import android.content.Context;

import app.ride.RideRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Captures every form value and state holder so a button press can run validation and the ride
 * request with the values current at that point.
 */
public final class CheckoutAction implements Function0 {
    public final String address;
    public final a0.b0_2 addressState;
    public final G4.h_2 bookingListener;
    public final String city;
    public final a0.b0_2 cityState;
    public final String country;
    public final a0.b0_2 countryState;
    public final Context context;
    public final String email;
    public final a0.b0_2 emailState;
    public final a0.b0_2 errorState;
    public final String firstName;
    public final a0.b0_2 firstNameState;
    public final boolean isLoggedIn;
    public final a0.b0_2 isSubmitting;
    public final String lastName;
    public final a0.b0_2 lastNameState;
    public final a0.b0_2 messageState;
    public final String phone;
    public final a0.b0_2 phoneState;
    public final RideRepository rideRepository;
    public final a0.b0_2 rideState;
    public final G7.J_2 scope;
    public final Function1 successState;
    public final String token;
    public final a0.b0_2 responseState;

    public CheckoutAction(String firstName, String lastName, String email, String phone, String city, String address, String country, G7.J_2 scope, a0.b0_2 firstNameState, a0.b0_2 lastNameState, a0.b0_2 emailState, a0.b0_2 phoneState, a0.b0_2 cityState, a0.b0_2 addressState, a0.b0_2 countryState, Context context, G4.h_2 bookingListener, boolean isLoggedIn, String token, RideRepository rideRepository, Function1 successState, a0.b0_2 isSubmitting, a0.b0_2 rideState, a0.b0_2 errorState, a0.b0_2 messageState, a0.b0_2 responseState) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.city = city;
        this.address = address;
        this.country = country;
        this.scope = scope;
        this.firstNameState = firstNameState;
        this.lastNameState = lastNameState;
        this.emailState = emailState;
        this.phoneState = phoneState;
        this.cityState = cityState;
        this.addressState = addressState;
        this.countryState = countryState;
        this.context = context;
        this.bookingListener = bookingListener;
        this.isLoggedIn = isLoggedIn;
        this.token = token;
        this.rideRepository = rideRepository;
        this.successState = successState;
        this.isSubmitting = isSubmitting;
        this.rideState = rideState;
        this.errorState = errorState;
        this.messageState = messageState;
        this.responseState = responseState;
    }

    @Override
    public final Object invoke() {
        TukTukScreens.validateAndRequestRide(this.firstName, this.lastName, this.email, this.phone, this.city, this.address, this.country, this.scope, this.firstNameState, this.lastNameState, this.emailState, this.phoneState, this.cityState, this.addressState, this.countryState, this.context, this.bookingListener, this.isLoggedIn, this.token, this.rideRepository, this.successState, this.isSubmitting, this.rideState, this.errorState, this.messageState, this.responseState);
        return Unit.INSTANCE;
    }
}

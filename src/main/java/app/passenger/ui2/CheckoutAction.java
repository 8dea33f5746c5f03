/*
 * Holds a checkout form's entered text together with the Compose state holders, coroutine scope,
 * context, repository and login data, and does no work of its own. Invoking it forwards every
 * captured value to TukTukScreens.validateAndRequestRide and returns Unit. The strings are fixed
 * when the action is built, while the MutableState holders are passed on by reference beside them.
 */
package app.passenger.ui2;

import android.content.Context;

import app.ride.RideRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class CheckoutAction implements Function0 {
    /**
     * Each plain String field holds the form value as it was at construction; its matching
     * ...State field is a separate holder passed on next to it.
     */
    public final String address;
    public final MutableState addressState;
    public final com.google.android.gms.location.FusedLocationProviderClient bookingListener;
    public final String city;
    public final MutableState cityState;
    public final String country;
    public final MutableState countryState;
    public final Context context;
    public final String email;
    public final MutableState emailState;
    public final MutableState errorState;
    public final String firstName;
    public final MutableState firstNameState;
    public final boolean isLoggedIn;
    public final MutableState isSubmitting;
    public final String lastName;
    public final MutableState lastNameState;
    public final MutableState messageState;
    public final String phone;
    public final MutableState phoneState;
    public final RideRepository rideRepository;
    public final MutableState rideState;
    public final CoroutineScope scope;
    public final Function1 successState;
    public final String token;
    public final MutableState responseState;

    /**
     * Every argument is stored unchanged in the field of the same name. Adding a parameter means
     * updating this list, the fields and the forwarding call in invoke together.
     */
    public CheckoutAction(String firstName, String lastName, String email, String phone, String city, String address, String country, CoroutineScope scope, MutableState firstNameState, MutableState lastNameState, MutableState emailState, MutableState phoneState, MutableState cityState, MutableState addressState, MutableState countryState, Context context, com.google.android.gms.location.FusedLocationProviderClient bookingListener, boolean isLoggedIn, String token, RideRepository rideRepository, Function1 successState, MutableState isSubmitting, MutableState rideState, MutableState errorState, MutableState messageState, MutableState responseState) {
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
        // Forwards all 26 captured values by position. Many share the type String or MutableState,
        // so swapping two still compiles but sends data to the wrong parameter. Keep this order
        // matched to the callee's signature.
        TukTukScreens.validateAndRequestRide(this.firstName, this.lastName, this.email, this.phone, this.city, this.address, this.country, this.scope, this.firstNameState, this.lastNameState, this.emailState, this.phoneState, this.cityState, this.addressState, this.countryState, this.context, this.bookingListener, this.isLoggedIn, this.token, this.rideRepository, this.successState, this.isSubmitting, this.rideState, this.errorState, this.messageState, this.responseState);
        return Unit.INSTANCE;
    }
}

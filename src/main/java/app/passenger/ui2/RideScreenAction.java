/*
 * Bundles an Activity, a BookingSession, two repositories, several Strings, a CoroutineScope, a
 * Context, a completion callback and many state holders into a no-argument action. invoke forwards
 * all twenty-six captured values to ActionRouter.dispatch in constructor order and returns Unit.
 */
package app.passenger.ui2;

import android.app.Activity;
import android.content.Context;
import app.ride.AuthRepository;
import app.ride.UserRepository;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import booking.BookingSession;
import app.payment.ActionRouter;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RideScreenAction implements Function0 {
    public final Activity activity;
    public final String title;
    public final BookingSession navigator;
    public final AuthRepository config;
    public final String pickupQuery;
    public final String dropoffQuery;
    /**
     * The MutableState fields and selectedRide are shared holders, so anything dispatch reads from
     * them is their content when the action runs, not when it was built; the String fields keep
     * the values given at construction.
     */
    public final MutableState pickupState;
    public final MutableState dropoffState;
    public final MutableState fareState;
    public final MutableState loadingState;
    public final MutableState errorState;
    /**
     * selectedRide is the one MutableIntState among the holders; every other state field is a
     * MutableState.
     */
    public final MutableIntState selectedRide;
    public final MutableState selectedPlace;
    public final MutableState selectedDate;
    public final CoroutineScope locationConfig;
    public final Context context;
    public final String sessionId;
    public final UserRepository statusHolder;
    public final Function0 onComplete;
    public final MutableState pickupLocation;
    public final MutableState dropoffLocation;
    public final MutableState routeState;
    public final MutableState etaState;
    public final MutableState priceState;
    public final MutableState paymentState;
    public final MutableState notesState;

    /**
     * Parameter order equals field order and the argument order used in invoke; keep all three
     * aligned when adding or removing a value.
     */
    public RideScreenAction(Activity activity, String title, BookingSession navigator, AuthRepository config, String pickupQuery, String dropoffQuery, MutableState pickupState, MutableState dropoffState, MutableState fareState, MutableState loadingState, MutableState errorState, MutableIntState selectedRide, MutableState selectedPlace, MutableState selectedDate, CoroutineScope locationConfig, Context context, String sessionId, UserRepository statusHolder, Function0 onComplete, MutableState pickupLocation, MutableState dropoffLocation, MutableState routeState, MutableState etaState, MutableState priceState, MutableState paymentState, MutableState notesState) {
        this.activity = activity;
        this.title = title;
        this.navigator = navigator;
        this.config = config;
        this.pickupQuery = pickupQuery;
        this.dropoffQuery = dropoffQuery;
        this.pickupState = pickupState;
        this.dropoffState = dropoffState;
        this.fareState = fareState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.selectedRide = selectedRide;
        this.selectedPlace = selectedPlace;
        this.selectedDate = selectedDate;
        this.locationConfig = locationConfig;
        this.context = context;
        this.sessionId = sessionId;
        this.statusHolder = statusHolder;
        this.onComplete = onComplete;
        this.pickupLocation = pickupLocation;
        this.dropoffLocation = dropoffLocation;
        this.routeState = routeState;
        this.etaState = etaState;
        this.priceState = priceState;
        this.paymentState = paymentState;
        this.notesState = notesState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Fourteen arguments are MutableState and four are Strings, so swapping two of the same
        // type still compiles while handing dispatch the wrong value; check every position against
        // dispatch's parameters.
        ActionRouter.dispatch(this.activity, this.title, this.navigator, this.config, this.pickupQuery, this.dropoffQuery, this.pickupState, this.dropoffState, this.fareState, this.loadingState, this.errorState, this.selectedRide, this.selectedPlace, this.selectedDate, this.locationConfig, this.context, this.sessionId, this.statusHolder, this.onComplete, this.pickupLocation, this.dropoffLocation, this.routeState, this.etaState, this.priceState, this.paymentState, this.notesState);
        return Unit.INSTANCE;
    }
}

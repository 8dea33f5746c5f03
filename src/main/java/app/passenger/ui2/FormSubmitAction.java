/*
 * Bundles the inputs of one step of the airport booking flow so it can be run later. Invoking it
 * calls AirportBookingScreensKt.advanceAirportFlow once with all 23 stored values and returns
 * Unit. It has no logic of its own. The MutableState fields are the very state objects the caller
 * created, so whatever advanceAirportFlow reads or writes through them is shared with that caller.
 */
package app.passenger.ui2;

import kotlinx.coroutines.CoroutineScope;
import app.places.RouteClient;
import app.ride.RideRepository;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FormSubmitAction implements Function0 {
    /**
     * Go by the types, not the names: scope holds the VehicleOption and selectedState the
     * CoroutineScope. Likewise, flowState2 holds the RouteClient, sourceState the RideRepository
     * and targetState a Function1.
     */
    public final MutableState airportState;
    public final MutableState flowState;
    public final String query;
    /**
     * This boolean is copied when the action is built, so later changes at the call site are not
     * seen, unlike changes made through the MutableState fields.
     */
    public final boolean hint;
    public final String vehicleOption;
    public final VehicleOption scope;
    public final CoroutineScope selectedState;
    public final MutableState searchState;
    public final MutableState resultState;
    public final MutableState draftState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState visibleState;
    public final MutableState airportState2;
    public final RouteClient flowState2;
    public final RideRepository sourceState;
    public final Function1 targetState;
    public final String text;
    public final MutableState pickupState;
    public final MutableState dropoffState;
    public final MutableState pickupState2;
    public final MutableState selectedState2;
    public final MutableState searchState2;

    /**
     * Arguments are forwarded in exactly this constructor order, which is not the field
     * declaration order: airportState2 and selectedState2 are declared elsewhere. Most parameters
     * are MutableState, so swapping two still compiles and silently passes the wrong state.
     */
    public FormSubmitAction(MutableState airportState, MutableState flowState, String query, boolean hint, String vehicleOption, VehicleOption scope, CoroutineScope selectedState, MutableState searchState, MutableState resultState, MutableState airportState2, MutableState draftState, MutableState errorState, MutableState loadingState, MutableState visibleState, MutableState selectedState2, RouteClient flowState2, RideRepository sourceState, Function1 targetState, String text, MutableState pickupState, MutableState dropoffState, MutableState pickupState2, MutableState searchState2) {
        this.airportState = airportState;
        this.flowState = flowState;
        this.query = query;
        this.hint = hint;
        this.vehicleOption = vehicleOption;
        this.scope = scope;
        this.selectedState = selectedState;
        this.searchState = searchState;
        this.resultState = resultState;
        this.airportState2 = airportState2;
        this.draftState = draftState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.visibleState = visibleState;
        this.selectedState2 = selectedState2;
        this.flowState2 = flowState2;
        this.sourceState = sourceState;
        this.targetState = targetState;
        this.text = text;
        this.pickupState = pickupState;
        this.dropoffState = dropoffState;
        this.pickupState2 = pickupState2;
        this.searchState2 = searchState2;
    }

    @Override
    public Object invoke() {
        // Each invocation repeats this call with the same captured references.
        AirportBookingScreensKt.advanceAirportFlow(
                this.airportState,
                this.flowState,
                this.query,
                this.hint,
                this.vehicleOption,
                this.scope,
                this.selectedState,
                this.searchState,
                this.resultState,
                this.airportState2,
                this.draftState,
                this.errorState,
                this.loadingState,
                this.visibleState,
                this.selectedState2,
                this.flowState2,
                this.sourceState,
                this.targetState,
                this.text,
                this.pickupState,
                this.dropoffState,
                this.pickupState2,
                this.searchState2);
        return Unit.INSTANCE;
    }
}

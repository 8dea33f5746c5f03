/*
 * Captures the full set of inputs for a route request so it can run later. Invoking it calls
 * LogisticsComposables.requestRoute once with all 30 stored values and returns Unit. The values go
 * in the same order as the constructor parameters and the field declarations. Nothing is computed
 * here. The three query strings, the vehicle option, the Context, the repository, the callback and
 * twenty-one MutableState objects are passed through exactly as captured.
 */
package app.passenger.ui2;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import app.ride.LogisticsRepository;
import androidx.compose.runtime.MutableState;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetFormAction implements Function0 {
    public final String query;
    /**
     * This is the same AtomicBoolean instance the caller passed in. A value set through it by
     * requestRoute, or by anyone else holding it, is seen by every holder.
     */
    public final AtomicBoolean hint;
    public final CoroutineScope scope;
    /**
     * pickupQuery and destinationQuery are plain strings fixed at construction, unlike the text
     * held in pickupText and dropoffText.
     */
    public final String pickupQuery;
    public final String destinationQuery;
    public final MutableState pickupLocation;
    public final MutableState dropoffLocation;
    public final MutableState pickupText;
    public final MutableState dropoffText;
    public final VehicleOption vehicleOption;
    /**
     * The field named draftState holds a Context. Storing it here keeps that Context reachable for
     * as long as this action is reachable.
     */
    public final Context draftState;
    /**
     * selectedState is the LogisticsRepository and searchState is the Function1 callback; go by
     * these types rather than the names.
     */
    public final LogisticsRepository selectedState;
    public final Function1 searchState;
    /**
     * From here to the end, the fields are MutableState objects shared with the caller. Any writes
     * through them are seen by whatever reads those states.
     */
    public final MutableState loadingState;
    public final MutableState resultState;
    public final MutableState errorState;
    public final MutableState visibleState;
    public final MutableState airportState;
    public final MutableState flowState;
    public final MutableState sourceState;
    public final MutableState targetState;
    public final MutableState switchVehicleState;
    public final MutableState vehicleSearchState;
    public final MutableState locationKind;
    public final MutableState activeField;
    public final MutableState bottomSheet;
    public final MutableState currentBid;
    public final MutableState addressCreatedPlaceId;
    public final MutableState showNearbyCarsControl;
    public final MutableState tripNoteEvent;

    /**
     * There are thirty positional parameters, twenty-one of them MutableState. A swapped pair
     * still compiles, so keep this order, the field order and the call order in step.
     */
    public ResetFormAction(String query, AtomicBoolean hint, CoroutineScope scope, String pickupQuery, String destinationQuery, MutableState pickupLocation, MutableState dropoffLocation, MutableState pickupText, MutableState dropoffText, VehicleOption vehicleOption, Context draftState, LogisticsRepository selectedState, Function1 searchState, MutableState loadingState, MutableState resultState, MutableState errorState, MutableState visibleState, MutableState airportState, MutableState flowState, MutableState sourceState, MutableState targetState, MutableState switchVehicleState, MutableState vehicleSearchState, MutableState locationKind, MutableState activeField, MutableState bottomSheet, MutableState currentBid, MutableState addressCreatedPlaceId, MutableState showNearbyCarsControl, MutableState tripNoteEvent) {
        this.query = query;
        this.hint = hint;
        this.scope = scope;
        this.pickupQuery = pickupQuery;
        this.destinationQuery = destinationQuery;
        this.pickupLocation = pickupLocation;
        this.dropoffLocation = dropoffLocation;
        this.pickupText = pickupText;
        this.dropoffText = dropoffText;
        this.vehicleOption = vehicleOption;
        this.draftState = draftState;
        this.selectedState = selectedState;
        this.searchState = searchState;
        this.loadingState = loadingState;
        this.resultState = resultState;
        this.errorState = errorState;
        this.visibleState = visibleState;
        this.airportState = airportState;
        this.flowState = flowState;
        this.sourceState = sourceState;
        this.targetState = targetState;
        this.switchVehicleState = switchVehicleState;
        this.vehicleSearchState = vehicleSearchState;
        this.locationKind = locationKind;
        this.activeField = activeField;
        this.bottomSheet = bottomSheet;
        this.currentBid = currentBid;
        this.addressCreatedPlaceId = addressCreatedPlaceId;
        this.showNearbyCarsControl = showNearbyCarsControl;
        this.tripNoteEvent = tripNoteEvent;
    }

    @Override
    public Object invoke() {
        // Each invocation sends the request again with the same captured references. The strings
        // and the vehicle option stay fixed from construction, while the values inside the states
        // can change between calls.
        LogisticsComposables.requestRoute(
                this.query,
                this.hint,
                this.scope,
                this.pickupQuery,
                this.destinationQuery,
                this.pickupLocation,
                this.dropoffLocation,
                this.pickupText,
                this.dropoffText,
                this.vehicleOption,
                this.draftState,
                this.selectedState,
                this.searchState,
                this.loadingState,
                this.resultState,
                this.errorState,
                this.visibleState,
                this.airportState,
                this.flowState,
                this.sourceState,
                this.targetState,
                this.switchVehicleState,
                this.vehicleSearchState,
                this.locationKind,
                this.activeField,
                this.bottomSheet,
                this.currentBid,
                this.addressCreatedPlaceId,
                this.showNearbyCarsControl,
                this.tripNoteEvent);
        return Unit.INSTANCE;
    }
}

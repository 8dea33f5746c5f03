/*
 * Handles a back press during ride location selection by rewriting a set of Compose MutableState
 * holders shared with the screen that built it. Depending on selection mode, map picking, stop
 * type, ride step and whether a current location is set, it either clears the selection and leaves
 * through onBack, cancels an added stop and returns to trip review, moves from drop-off back to
 * pickup picking, or resets the whole flow to pickup. Only the holders are kept; every read
 * happens at call time, so the same object acts differently as the states change.
 */
package app.passenger.ui2;

import app.map.MapMarkerTap;
import app.ride2.StopType;
import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class RideStateReset implements Function0 {

    /**
     * Invoked on just two paths: selection mode on with no current location, or the step-back
     * condition failing. Every other path stays on this screen.
     */
    public final Function0 onBack;
    /**
     * Read with an unboxing cast, as is mapPickingState, so these holders must never contain null
     * or a NullPointerException is thrown.
     */
    public final MutableState selectionModeState;
    public final MutableState currentLocationState;
    public final MutableState followCameraState;
    public final MutableState mapPickingState;
    public final MutableState selectedPlaceState;
    public final MutableState queryState;
    public final MutableState previousLocationState;
    public final MutableState selectedResultState;
    public final MutableState detailsShownState;
    public final MutableState markersVisibleState;
    public final MutableState rideDetailsVisibleState;
    public final MutableState searchTextState;
    public final MutableState suggestionsState;
    public final MutableState resultsState;
    public final MutableState routeState;
    public final MutableState estimateState;
    public final MutableState noteState;
    public final MutableState stopTypeState;
    public final MutableState stopLocationState;
    public final MutableState stopAddressState;
    public final MutableState rideStepState;
    public final MutableState dropLocationState;
    public final MutableState dropAddressState;
    public final MutableState currentAddressState;

    public RideStateReset(Function0 onBack, MutableState selectionModeState, MutableState currentLocationState, MutableState followCameraState, MutableState mapPickingState, MutableState selectedPlaceState, MutableState queryState, MutableState previousLocationState, MutableState selectedResultState,
            MutableState detailsShownState, MutableState markersVisibleState, MutableState rideDetailsVisibleState, MutableState searchTextState, MutableState suggestionsState, MutableState resultsState, MutableState routeState, MutableState estimateState,
            MutableState noteState, MutableState stopTypeState, MutableState stopLocationState, MutableState stopAddressState, MutableState rideStepState, MutableState dropLocationState, MutableState dropAddressState,
            MutableState currentAddressState) {
        this.onBack = onBack;
        this.selectionModeState = selectionModeState;
        this.currentLocationState = currentLocationState;
        this.followCameraState = followCameraState;
        this.mapPickingState = mapPickingState;
        this.selectedPlaceState = selectedPlaceState;
        this.queryState = queryState;
        this.previousLocationState = previousLocationState;
        this.selectedResultState = selectedResultState;
        this.detailsShownState = detailsShownState;
        this.markersVisibleState = markersVisibleState;
        this.rideDetailsVisibleState = rideDetailsVisibleState;
        this.searchTextState = searchTextState;
        this.suggestionsState = suggestionsState;
        this.resultsState = resultsState;
        this.routeState = routeState;
        this.estimateState = estimateState;
        this.noteState = noteState;
        this.stopTypeState = stopTypeState;
        this.stopLocationState = stopLocationState;
        this.stopAddressState = stopAddressState;
        this.rideStepState = rideStepState;
        this.dropLocationState = dropLocationState;
        this.dropAddressState = dropAddressState;
        this.currentAddressState = currentAddressState;
    }

    /* Steps the ride selection flow back by one stage, or calls onBack when there is nothing to step back from. */
    @Override
    public final Object invoke() {
        boolean selecting = (Boolean) selectionModeState.getValue();
        // Still selecting but no location chosen, so the whole selection is dropped before
        // leaving.
        if (selecting && (LatLng) currentLocationState.getValue() == null) {
            Boolean falseValue = Boolean.FALSE;
            selectionModeState.setValue(falseValue);
            // Camera follow, marker visibility and ride details visibility go through MapMarkerTap
            // setters rather than setValue.
            MapMarkerTap.setFollowCamera(followCameraState, false);
            mapPickingState.setValue(falseValue);
            selectedPlaceState.setValue(null);
            queryState.setValue("");
            previousLocationState.setValue(null);
            selectedResultState.setValue(null);
            detailsShownState.setValue(falseValue);
            MapMarkerTap.setMarkersVisible(markersVisibleState, false);
            MapMarkerTap.setRideDetailsVisible(rideDetailsVisibleState, false);
            searchTextState.setValue("");
            // List holders are reset to the shared empty list and text holders to "", never null.
            EmptyList emptyList = EmptyList.INSTANCE;
            suggestionsState.setValue(emptyList);
            resultsState.setValue(emptyList);
            routeState.setValue(null);
            estimateState.setValue(null);
            noteState.setValue("");
            // onBack runs last, after every holder is already cleared.
            onBack.invoke();
        } else {
            // Re-read because this branch is also reached with selection mode on and a location
            // set.
            boolean stillSelecting = (Boolean) selectionModeState.getValue();
            // Any of the three modes counts, but only with a location set; for example selection
            // and map picking off, stop type STOP and a location set enters here, while the same
            // with stop type DROP falls through to onBack.
            if ((stillSelecting || (Boolean) mapPickingState.getValue() || (StopType) stopTypeState.getValue() == StopType.STOP)
                    && (LatLng) currentLocationState.getValue() != null) {
                StopType stopType = (StopType) stopTypeState.getValue();
                // Cancelling an added stop: its location and address are cleared, the flow returns
                // to REVIEW_TRIP and the stop type reverts to DROP, with no onBack call.
                if (stopType == StopType.STOP) {
                    stopLocationState.setValue(null);
                    stopAddressState.setValue("");
                    rideStepState.setValue(RideStep.REVIEW_TRIP);
                    stopTypeState.setValue(StopType.DROP);
                    Boolean falseValue = Boolean.FALSE;
                    selectionModeState.setValue(falseValue);
                    MapMarkerTap.setFollowCamera(followCameraState, false);
                    mapPickingState.setValue(falseValue);
                    selectedPlaceState.setValue(null);
                    queryState.setValue("");
                    previousLocationState.setValue(null);
                    selectedResultState.setValue(null);
                    detailsShownState.setValue(falseValue);
                    MapMarkerTap.setMarkersVisible(markersVisibleState, false);
                    MapMarkerTap.setRideDetailsVisible(rideDetailsVisibleState, false);
                    searchTextState.setValue("");
                    EmptyList emptyList = EmptyList.INSTANCE;
                    suggestionsState.setValue(emptyList);
                    resultsState.setValue(emptyList);
                    routeState.setValue(null);
                    estimateState.setValue(null);
                    noteState.setValue("");
                } else {
                    // Not a stop: SELECT_DROP steps back to pickup picking, and every other step
                    // resets to pickup from scratch.
                    RideStep step = (RideStep) rideStepState.getValue();
                    if (step == RideStep.SELECT_DROP) {
                        // Captured before currentLocationState is nulled just below, so the old
                        // location can be kept as previousLocationState.
                        LatLng latLngValue = (LatLng) currentLocationState.getValue();
                        dropLocationState.setValue(null);
                        dropAddressState.setValue("");
                        currentLocationState.setValue(null);
                        currentAddressState.setValue("");
                        rideStepState.setValue(RideStep.SELECT_PICKUP);
                        // rideStep and stopType move together: SELECT_PICKUP always pairs with
                        // PICKUP in this class, and REVIEW_TRIP with DROP.
                        stopTypeState.setValue(StopType.PICKUP);
                        Boolean trueValue = Boolean.TRUE;
                        // Unlike the other paths, this one switches selection mode, camera follow
                        // and map picking on.
                        selectionModeState.setValue(trueValue);
                        MapMarkerTap.setFollowCamera(followCameraState, true);
                        mapPickingState.setValue(trueValue);
                        selectedPlaceState.setValue(null);
                        queryState.setValue("");
                        // Unlike the full reset, this path leaves detailsShownState,
                        // markersVisibleState and the stop location and address untouched.
                        previousLocationState.setValue(latLngValue);
                        selectedResultState.setValue(null);
                        MapMarkerTap.setRideDetailsVisible(rideDetailsVisibleState, false);
                        searchTextState.setValue("");
                        EmptyList emptyList2 = EmptyList.INSTANCE;
                        suggestionsState.setValue(emptyList2);
                        resultsState.setValue(emptyList2);
                        routeState.setValue(null);
                        estimateState.setValue(null);
                        noteState.setValue("");
                    } else {
                        // Full reset: stop, drop-off and current location with their addresses are
                        // cleared, the step returns to SELECT_PICKUP with stop type PICKUP, and
                        // all modes are turned off.
                        stopLocationState.setValue(null);
                        stopAddressState.setValue("");
                        dropLocationState.setValue(null);
                        dropAddressState.setValue("");
                        currentLocationState.setValue(null);
                        currentAddressState.setValue("");
                        selectedPlaceState.setValue(null);
                        queryState.setValue("");
                        previousLocationState.setValue(null);
                        selectedResultState.setValue(null);
                        Boolean falseValue = Boolean.FALSE;
                        detailsShownState.setValue(falseValue);
                        MapMarkerTap.setMarkersVisible(markersVisibleState, false);
                        MapMarkerTap.setRideDetailsVisible(rideDetailsVisibleState, false);
                        rideStepState.setValue(RideStep.SELECT_PICKUP);
                        stopTypeState.setValue(StopType.PICKUP);
                        selectionModeState.setValue(falseValue);
                        MapMarkerTap.setFollowCamera(followCameraState, false);
                        mapPickingState.setValue(falseValue);
                        searchTextState.setValue("");
                        EmptyList emptyList3 = EmptyList.INSTANCE;
                        suggestionsState.setValue(emptyList3);
                        resultsState.setValue(emptyList3);
                        routeState.setValue(null);
                        estimateState.setValue(null);
                        noteState.setValue("");
                    }
                }
            } else {
                // Nothing to step back from inside the flow, so the screen's own back handler
                // takes over.
                onBack.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}

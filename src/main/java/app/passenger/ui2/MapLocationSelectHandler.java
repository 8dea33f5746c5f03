/*
 * Callback that receives a map LatLng and, while no location is selected, records it and schedules
 * an address lookup via G7.O_2.n on the captured scope. Kinds 0 and 1 also write the
 * selected-location state, so only the first non-null point is taken. Kinds 2 and 3 leave that
 * state empty and write the current-position state instead, so each point starts a lookup. Each
 * lookup job receives the tag, service state, geocoder and result state.
 */
package app.passenger.ui2;

import app.places.Geocoder2;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class MapLocationSelectHandler implements Function1 {
    /**
     * 0 and 1 pick LocationAddressLookup or AddressUpdateJob, 2 picks LoadAddressLambda, and every
     * other value acts like 3 with AddressLookupLambda2.
     */
    public final int kind;
    public final MutableState $currentLatLng$delegate;
    public final Geocoder2 geocoder;
    public final MutableState locationState;
    public final MutableState resultState;
    public final CoroutineScope scope;
    public final MutableState selectedLocation;
    public final MutableState service;
    public final String tag;

    /**
     * Both constructors fill the same fields and differ only in where the current-position state
     * sits among the arguments (third here, seventh in the other). Neither checks kind.
     */
    public MapLocationSelectHandler(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, String str, MutableState chatScope, Geocoder2 geocoder2, MutableState mutableState4, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.selectedLocation = mutableState;
        this.locationState = mutableState2;
        this.$currentLatLng$delegate = mutableState3;
        this.tag = str;
        this.service = chatScope;
        this.geocoder = geocoder2;
        this.resultState = mutableState4;
    }

    public MapLocationSelectHandler(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, String str, MutableState chatScope, Geocoder2 geocoder2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.selectedLocation = mutableState;
        this.locationState = mutableState2;
        this.tag = str;
        this.service = chatScope;
        this.geocoder = geocoder2;
        this.$currentLatLng$delegate = mutableState3;
        this.resultState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LatLng latLng = (LatLng) obj;
                // A null point is ignored in every kind and returns Unit with no state change.
                if (latLng != null) {
                    MutableState mutableState = this.selectedLocation;
                    // Acts only while nothing is selected. With kind 0, a first call with point A
                    // stores A in both states and starts one lookup. A later call with B then
                    // returns at once, because the selection already holds A.
                    if (mutableState.getValue() == null) {
                        mutableState.setValue(latLng);
                        this.locationState.setValue(latLng);
                        // The current-position state is handed to the job rather than written
                        // here, unlike kinds 2 and 3.
                        LocationAddressLookup lookup = new LocationAddressLookup(latLng, this.tag, this.service, this.geocoder, this.$currentLatLng$delegate, this.resultState, null);
                        G7.O_2.n(this.scope, null, null, lookup, 3);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                LatLng latLng2 = (LatLng) obj;
                if (latLng2 != null) {
                    MutableState mutableState2 = this.selectedLocation;
                    if (mutableState2.getValue() == null) {
                        mutableState2.setValue(latLng2);
                        this.locationState.setValue(latLng2);
                        AddressUpdateJob job = new AddressUpdateJob(latLng2, this.tag, this.service, this.geocoder, this.$currentLatLng$delegate, this.resultState, null);
                        G7.O_2.n(this.scope, null, null, job, 3);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                LatLng latLng3 = (LatLng) obj;
                // In these kinds the selection stays null, so calls with A and then B each update
                // the location and current-position states and each start a lookup. This job gets
                // no current-position state.
                if (latLng3 != null && this.selectedLocation.getValue() == null) {
                    this.locationState.setValue(latLng3);
                    this.$currentLatLng$delegate.setValue(latLng3);
                    LoadAddressLambda loadLambda = new LoadAddressLambda(latLng3, this.tag, this.service, this.geocoder, this.resultState, null);
                    G7.O_2.n(this.scope, null, null, loadLambda, 3);
                }
                return Unit.INSTANCE;
            default:
                LatLng latLng4 = (LatLng) obj;
                if (latLng4 != null && this.selectedLocation.getValue() == null) {
                    this.locationState.setValue(latLng4);
                    this.$currentLatLng$delegate.setValue(latLng4);
                    AddressLookupLambda2 addressLookup = new AddressLookupLambda2(latLng4, this.tag, this.service, this.geocoder, this.resultState, null);
                    G7.O_2.n(this.scope, null, null, addressLookup, 3);
                }
                return Unit.INSTANCE;
        }
    }
}

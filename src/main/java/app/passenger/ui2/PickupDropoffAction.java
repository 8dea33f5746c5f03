/*
 * Advances a two-step location choice. While no pickup point is set, it only sets the label and
 * switches the mode to pickup. Once a pickup exists, it copies the current map location and its
 * address into the drop-off states, passes the location on for address lookup, and switches the
 * mode to drop-off. All states are shared with the screen, so each invocation acts on whatever the
 * location and address states hold at that moment. The variant picks which mode enum and lookup
 * class are used.
 */
package app.passenger.ui2;

import com.google.android.gms.maps.model.LatLng;

import app.places.Geocoder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class PickupDropoffAction implements Function0 {
    /**
     * 0 selects LocationKind and ResolveAddressCoroutine; any other value selects PointType and
     * LatLngNameLoader, so modeState must accept the matching enum.
     */
    public final int variant;
    public final String text;
    public final MutableState pickupState;
    public final MutableState labelState;
    public final MutableState modeState;
    public final MutableState locationState;
    public final MutableState dropoffState;
    public final MutableState addressState;
    public final MutableState dropoffAddressState;
    public final CoroutineScope scope;
    public final String tag;
    public final MutableState mapState;
    public final Geocoder2 repository;

    public PickupDropoffAction(String text, MutableState pickupState, MutableState labelState, MutableState modeState, MutableState locationState, MutableState dropoffState, MutableState addressState, MutableState dropoffAddressState, CoroutineScope scope, String tag, MutableState mapState, Geocoder2 repository, int variant) {
        this.variant = variant;
        this.text = text;
        this.pickupState = pickupState;
        this.labelState = labelState;
        this.modeState = modeState;
        this.locationState = locationState;
        this.dropoffState = dropoffState;
        this.addressState = addressState;
        this.dropoffAddressState = dropoffAddressState;
        this.scope = scope;
        this.tag = tag;
        this.mapState = mapState;
        this.repository = repository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A null pickup means the first step is still pending: only the label and mode
                // change, and no drop-off state is touched.
                if (((LatLng) this.pickupState.getValue()) == null) {
                    this.labelState.setValue(this.text);
                    this.modeState.setValue(LocationKind.Pickup);
                    break;
                } else {
                    MutableState location = this.locationState;
                    LatLng latLng = (LatLng) location.getValue();
                    // Drop-off is copied from the location state even when that is null; the
                    // address is copied before any lookup is handed off, so the drop-off address
                    // is filled at once.
                    this.dropoffState.setValue(latLng);
                    MutableState dropoffAddress = this.dropoffAddressState;
                    dropoffAddress.setValue((String) this.addressState.getValue());
                    LatLng target = (LatLng) location.getValue();
                    // Lookup is skipped for a null location, and the mode still moves to Dropoff.
                    if (target != null) {
                        G7.O_2.n(this.scope, null, null, new ResolveAddressCoroutine(target, this.tag, this.mapState, this.repository, dropoffAddress, null), 3);
                    }
                    this.modeState.setValue(LocationKind.Dropoff);
                    break;
                }
            default:
                if (((LatLng) this.pickupState.getValue()) == null) {
                    this.labelState.setValue(this.text);
                    this.modeState.setValue(PointType.Pickup);
                    break;
                } else {
                    MutableState location = this.locationState;
                    LatLng latLng = (LatLng) location.getValue();
                    this.dropoffState.setValue(latLng);
                    MutableState dropoffAddress = this.dropoffAddressState;
                    dropoffAddress.setValue((String) this.addressState.getValue());
                    LatLng target = (LatLng) location.getValue();
                    if (target != null) {
                        G7.O_2.n(this.scope, null, null, new LatLngNameLoader(target, this.tag, this.mapState, this.repository, dropoffAddress, null), 3);
                    }
                    this.modeState.setValue(PointType.Dropoff);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Resets a dropoff selection. invoke copies the current LatLng in locationState into both the
 * picked-location state and the camera state, copies the String in nameSource into nameState, and
 * sets roleState to LocationRole.Dropoff. All six holders are MutableState objects supplied by the
 * caller, so the writes are seen by anything else that holds them.
 */
package app.passenger.ui2;

import androidx.compose.runtime.MutableState;
import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DropoffResetAction implements Function0 {
    public final int kind;
    public final MutableState locationState;
    public final MutableState pickedLocationState;
    public final MutableState nameSource;
    public final MutableState nameState;
    public final MutableState cameraState;
    public final MutableState roleState;

    public DropoffResetAction(MutableState locationState, MutableState pickedLocationState, MutableState nameSource, MutableState nameState, MutableState cameraState, MutableState roleState, int kind) {
        this.kind = kind;
        this.locationState = locationState;
        this.pickedLocationState = pickedLocationState;
        this.nameSource = nameSource;
        this.nameState = nameState;
        this.cameraState = cameraState;
        this.roleState = roleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 and any other kind run the same four writes.
        switch (this.kind) {
            case 0:
                // The casts require locationState to hold a LatLng and nameSource a String, or
                // null. Any other value throws ClassCastException partway through, and writes
                // already made are not undone.
                this.pickedLocationState.setValue((LatLng) this.locationState.getValue());
                this.nameState.setValue((String) this.nameSource.getValue());
                this.cameraState.setValue((LatLng) this.locationState.getValue());
                this.roleState.setValue(LocationRole.Dropoff);
                return Unit.INSTANCE;
            default:
                this.pickedLocationState.setValue((LatLng) this.locationState.getValue());
                this.nameState.setValue((String) this.nameSource.getValue());
                this.cameraState.setValue((LatLng) this.locationState.getValue());
                this.roleState.setValue(LocationRole.Dropoff);
                return Unit.INSTANCE;
        }
    }
}

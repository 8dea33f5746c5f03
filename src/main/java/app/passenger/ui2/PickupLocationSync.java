/*
 * Copies the current position and text from source states into target states, then resolves an
 * address for that position in the background. Both variants take the same steps. First they store
 * the source LatLng and text into latLngState and textState. Next they launch an address coroutine
 * on the stored scope when the position is not null. Last they set locationKind to a Pickup
 * constant. The variants differ only in which coroutine class they start, and in whether that
 * constant is LocationKind.Pickup or PointType.Pickup.
 */
package app.passenger.ui2;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.places.Geocoder2;
import androidx.compose.runtime.MutableState;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickupLocationSync implements Function0 {
    public final int variant;
    public final MutableState sourceLatLng;
    public final MutableState latLngState;
    public final MutableState sourceText;
    public final MutableState textState;
    public final CoroutineScope scope;
    public final String query;
    public final MutableState chatScope;
    public final Geocoder2 geocoder;
    public final MutableState locationKind;

    public PickupLocationSync(int variant, CoroutineScope scope, Geocoder2 geocoder, MutableState sourceLatLng, MutableState latLngState, MutableState sourceText, MutableState textState, MutableState locationKind, MutableState chatScope, String query) {
        this.variant = variant;
        this.sourceLatLng = sourceLatLng;
        this.latLngState = latLngState;
        this.sourceText = sourceText;
        this.textState = textState;
        this.scope = scope;
        this.query = query;
        this.chatScope = chatScope;
        this.geocoder = geocoder;
        this.locationKind = locationKind;
    }

    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0: {
                // The copy happens even when the source holds null, so latLngState can be set to
                // null here while no lookup is started.
                LatLng current = (LatLng) this.sourceLatLng.getValue();
                this.latLngState.setValue(current);
                this.textState.setValue((String) this.sourceText.getValue());
                // The null check uses this second read of the source, not the copied value.
                LatLng position = (LatLng) this.sourceLatLng.getValue();
                if (position != null) {
                    // The coroutine receives textState, which already holds the copied text when
                    // it starts. locationKind is set right after the launch, without waiting for
                    // the lookup.
                    CoroutineLauncher.launch(
                            this.scope,
                            null,
                            null,
                            new ResolveAddressCoroutine2(
                                    position,
                                    this.query,
                                    this.chatScope,
                                    this.geocoder,
                                    this.textState,
                                    null),
                            3);
                }
                this.locationKind.setValue(LocationKind.Pickup);
                return Unit.INSTANCE;
            }
            default: {
                LatLng current = (LatLng) this.sourceLatLng.getValue();
                this.latLngState.setValue(current);
                this.textState.setValue((String) this.sourceText.getValue());
                LatLng position = (LatLng) this.sourceLatLng.getValue();
                if (position != null) {
                    CoroutineLauncher.launch(
                            this.scope,
                            null,
                            null,
                            new ResolvePointAddressCoroutine(
                                    position,
                                    this.query,
                                    this.chatScope,
                                    this.geocoder,
                                    this.textState,
                                    null),
                            3);
                }
                // This is the same MutableState as in case 0, but it gets a PointType constant
                // here instead of a LocationKind, so readers of locationKind may see either type.
                this.locationKind.setValue(PointType.Pickup);
                return Unit.INSTANCE;
            }
        }
    }
}

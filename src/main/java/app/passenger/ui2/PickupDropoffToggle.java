/*
 * Click handler over shared Compose state. When the toggle is for Dropoff and a pickup value
 * exists, it switches the selected kind to Pickup, copies that pickup into the route and marker
 * states, and copies the name into the point state. Otherwise it either calls onRetry or clears
 * the selected kind.
 */
package app.passenger.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickupDropoffToggle implements Function0 {
    public final MutableState kindState;
    public final boolean enabled;
    public final boolean loading;
    public final Function0 onRetry;
    public final LocationKind kind;
    public final MutableState nameState;
    public final MutableState pointState;
    public final MutableState markerState;

    public final MutableState pickupState;

    public final MutableState routeState;

    public PickupDropoffToggle(
            LocationKind kind,
            boolean enabled,
            boolean loading,
            Function0 onRetry,
            MutableState pickupState,
            MutableState kindState,
            MutableState routeState,
            MutableState nameState,
            MutableState pointState,
            MutableState markerState
    ) {
        this.kind = kind;
        this.enabled = enabled;
        this.loading = loading;
        this.onRetry = onRetry;
        this.pickupState = pickupState;
        this.kindState = kindState;
        this.routeState = routeState;
        this.nameState = nameState;
        this.pointState = pointState;
        this.markerState = markerState;
    }

    @Override
    public final Object invoke() {
        // Example: kind Dropoff with pickupState holding P sets kindState to Pickup and sets
        // routeState and markerState to P. A Dropoff with a null pickup falls through to the else
        // branch, just as Pickup does.
        if (kind == LocationKind.Dropoff && pickupState.getValue() != null) {
            kindState.setValue(LocationKind.Pickup);
            routeState.setValue(pickupState.getValue());
            pointState.setValue(nameState.getValue());
            markerState.setValue(pickupState.getValue());
        } else {
            // When enabled is true and loading is false, onRetry runs and no state is written;
            // otherwise kindState becomes null.
            if (enabled && !loading) {
                onRetry.invoke();
            } else {
                kindState.setValue(null);
            }
        }
        return Unit.INSTANCE;
    }
}

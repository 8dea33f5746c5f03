/*
 * Immutable value holding three colour ints, for the pickup pin, the drop pin and the route.
 * Equality and hashing use exactly those three ints.
 */
package app.passenger.ui2;

import reconcile.ComposeReconciler;

public final class PassengerActiveRideMapRenderState {
    public final int dropPinColorArgb;
    public final int pickupPinColorArgb;
    public final int routeColorArgb;

    /**
     * Arguments are pickup, drop and route, in that order.
     */
    public PassengerActiveRideMapRenderState(int i, int i2, int i3) {
        this.pickupPinColorArgb = i;
        this.dropPinColorArgb = i2;
        this.routeColorArgb = i3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassengerActiveRideMapRenderState)) {
            return false;
        }
        PassengerActiveRideMapRenderState passengerActiveRideMapRenderState = (PassengerActiveRideMapRenderState) obj;
        if (this.pickupPinColorArgb != passengerActiveRideMapRenderState.pickupPinColorArgb) {
            return false;
        }
        if (this.dropPinColorArgb != passengerActiveRideMapRenderState.dropPinColorArgb) {
            return false;
        }
        return this.routeColorArgb == passengerActiveRideMapRenderState.routeColorArgb;
    }

    public final int hashCode() {
        // Starts from a fixed seed, folds in pickup and then drop with combineHash and factor 31,
        // and finally adds the route int, since Integer.hashCode of an int is the int itself.
        return Integer.hashCode(this.routeColorArgb) + ComposeReconciler.combineHash(this.dropPinColorArgb, ComposeReconciler.combineHash(this.pickupPinColorArgb, -1583141827, 31), 31);
    }

    public final String toString() {
        // The style URI text exists only inside this string; it is not a field and takes no part
        // in equals or hashCode.
        return ui.ComposeHelpers.appendIntAndString(new StringBuilder("PassengerActiveRideMapRenderState(styleUri=asset://mapstyles/TaxiMapLight.json, pickupPinColorArgb=").append(this.pickupPinColorArgb).append(", dropPinColorArgb=").append(this.dropPinColorArgb).append(", routeColorArgb="), this.routeColorArgb, ")");
    }
}

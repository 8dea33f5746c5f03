/*
 * Bundles four callbacks into one value object whose equality, hash and text form all derive from
 * the four fields in declaration order. Three of the callbacks are also exposed through getters
 * under function types.
 */
package app.ride2;

import app.passenger.ui2.LocationActionHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeRideActions {

    public final Function0 requestRide;
    public final RequestRideAction requestIntercity;
    public final SavedLocationSelectHandler applySavedLocation;
    public final LocationActionHandler resolveAddress;

    /**
     * Only stores the references; equals and hashCode call methods on every field, so none of the
     * four may be null.
     */
    public HomeRideActions(Function0 requestRide, RequestRideAction requestIntercity, SavedLocationSelectHandler applySavedLocation, LocationActionHandler resolveAddress) {
        super();
        this.requestRide = requestRide;
        this.requestIntercity = requestIntercity;
        this.applySavedLocation = applySavedLocation;
        this.resolveAddress = resolveAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeRideActions)) return false;
        HomeRideActions that = (HomeRideActions) o;
        if (!requestRide.equals(that.requestRide)) return false;
        if (!requestIntercity.equals(that.requestIntercity)) return false;
        if (!applySavedLocation.equals(that.applySavedLocation)) return false;
        if (!resolveAddress.equals(that.resolveAddress)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four hashes with multiplier 31 in field order, over the same fields equals
        // compares, so equal objects hash alike.
        int result = requestRide.hashCode();
        result = 31 * result + requestIntercity.hashCode();
        result = 31 * result + applySavedLocation.hashCode();
        result = 31 * result + resolveAddress.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "HomeRideActions(requestRide=" + requestRide + ", requestIntercity=" + requestIntercity + ", applySavedLocation=" + applySavedLocation + ", resolveAddress=" + resolveAddress + ")";
    }

    public final Function0 getRequestRide() {
        return this.requestRide;
    }

    /**
     * RequestRideAction implements Function0, so callers can start the request with invoke().
     */
    public final Function0 getRequestIntercity() {
        return this.requestIntercity;
    }

    /**
     * Returns resolveAddress under the two-argument Function2 type.
     */
    public final Function2 getResolveAddress() {
        return this.resolveAddress;
    }
}

/*
 * Immutable value holding six on/off flags, one for each of the taxi, pickup, kia, crane, tuktuk
 * and airport services. Two instances are equal only when all six flags match. The hash mixes all
 * six flags, and toString prints each flag by name. Nothing here decides the flags; the
 * constructor stores whatever it is given.
 */
package app.passenger.ui2;

public final class AioServiceAvailability {
    public final boolean taxiActive;
    public final boolean pickupActive;
    public final boolean kiaActive;
    public final boolean craneActive;
    public final boolean tuktukActive;
    public final boolean airportActive;

    public AioServiceAvailability(boolean taxiActive, boolean pickupActive, boolean kiaActive, boolean craneActive,
            boolean tuktukActive, boolean airportActive) {
        this.taxiActive = taxiActive;
        this.pickupActive = pickupActive;
        this.kiaActive = kiaActive;
        this.craneActive = craneActive;
        this.tuktukActive = tuktukActive;
        this.airportActive = airportActive;
    }

    @Override
    public final boolean equals(Object other) {
        // Flags are compared in declaration order, and the first one that differs returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof AioServiceAvailability)) {
            return false;
        }
        AioServiceAvailability that = (AioServiceAvailability) other;
        if (taxiActive != that.taxiActive) {
            return false;
        }
        if (pickupActive != that.pickupActive) {
            return false;
        }
        if (kiaActive != that.kiaActive) {
            return false;
        }
        if (craneActive != that.craneActive) {
            return false;
        }
        if (tuktukActive != that.tuktukActive) {
            return false;
        }
        return airportActive == that.airportActive;
    }

    @Override
    public final int hashCode() {
        // The hash starts from taxiActive's hash times 31, then threads pickup, kia, crane and
        // tuktuk through the helper with 31 each; airportActive's hash is added last, without a
        // multiplier.
        int result = r2.u_2.g(r2.u_2.g(r2.u_2.g(r2.u_2.g(Boolean.hashCode(taxiActive) * 31, 31, pickupActive), 31,
                kiaActive), 31, craneActive), 31, tuktukActive);
        return Boolean.hashCode(airportActive) + result;
    }

    @Override
    public final String toString() {
        return "AioServiceAvailability(taxiActive=" + taxiActive + ", pickupActive=" + pickupActive + ", kiaActive="
                + kiaActive + ", craneActive=" + craneActive + ", tuktukActive=" + tuktukActive + ", airportActive="
                + airportActive + ")";
    }
}

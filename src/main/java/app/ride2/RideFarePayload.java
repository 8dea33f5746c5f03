/*
 * Immutable value that pairs a fare with a round-trip flag, with equality, hashing and text all
 * based on both fields.
 */
package app.ride2;

public final class RideFarePayload {
    public final double estimatedFare;
    public final boolean isRoundTrip;

    public RideFarePayload(double estimatedFare, boolean isRoundTrip) {
        this.estimatedFare = estimatedFare;
        this.isRoundTrip = isRoundTrip;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RideFarePayload)) {
            return false;
        }
        RideFarePayload payload = (RideFarePayload) other;
        double estimatedFare = payload.estimatedFare;
        // Double.compare makes NaN equal to NaN and keeps 0.0 and -0.0 apart. This matches
        // Double.hashCode, so equal payloads always hash alike.
        if (Double.compare(this.estimatedFare, estimatedFare) != 0) {
            return false;
        }
        return this.isRoundTrip == payload.isRoundTrip;
    }

    @Override
    public final int hashCode() {
        // For (0.0, true), Double.hashCode(0.0) is 0 and times 31 stays 0. Adding
        // Boolean.hashCode(true), 1231, gives 1231.
        int result = Double.hashCode(this.estimatedFare) * 31;
        return Boolean.hashCode(this.isRoundTrip) + result;
    }

    @Override
    public final String toString() {
        return "RideFarePayload(estimatedFare=" + this.estimatedFare + ", isRoundTrip=" + this.isRoundTrip + ")";
    }
}

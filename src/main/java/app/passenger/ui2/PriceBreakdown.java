/*
 * Immutable price made of base, distance and surcharge parts plus a total, compared and hashed by
 * all four numbers. Nothing checks that the total equals the sum of the parts; it is stored
 * exactly as given.
 */
package app.passenger.ui2;

public final class PriceBreakdown {
    public final double base;
    public final double distance;
    public final double surcharges;
    public final double total;

    public PriceBreakdown(double base, double distance, double surcharges, double total) {
        this.base = base;
        this.distance = distance;
        this.surcharges = surcharges;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PriceBreakdown)) {
            return false;
        }
        PriceBreakdown priceBreakdown = (PriceBreakdown) other;
        // Each field uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0; the first
        // unequal field ends the check.
        if (Double.compare(this.base, priceBreakdown.base) != 0) {
            return false;
        }
        if (Double.compare(this.distance, priceBreakdown.distance) != 0) {
            return false;
        }
        if (Double.compare(this.surcharges, priceBreakdown.surcharges) != 0) {
            return false;
        }
        return Double.compare(this.total, priceBreakdown.total) == 0;
    }

    @Override
    public final int hashCode() {
        // The base hash times 31 seeds the result, distance and surcharges are threaded through
        // the helper with 31, and the total's hash is added last without a multiplier.
        int result = Double.hashCode(this.base) * 31;
        int withDistance = r2.u_2.b(this.distance, result, 31);
        int withSurcharges = r2.u_2.b(this.surcharges, withDistance, 31);
        return Double.hashCode(this.total) + withSurcharges;
    }

    @Override
    public final String toString() {
        return "PriceBreakdown(base=" + this.base + ", distance=" + this.distance + ", surcharges=" + this.surcharges
                + ", total=" + this.total + ")";
    }
}

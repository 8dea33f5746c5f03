/*
 * Holds an immutable pair of an offered fare and a minimum fare, with equality based on both
 * values.
 */
package app.passenger.ui2;

public final class FareQuoteOffer {
    public final double minimumFare;
    public final double offeredFare;

    /**
     * Parameters come in the order offered fare, then minimum fare, which is the reverse of the
     * field declaration order.
     */
    public FareQuoteOffer(double offeredFare, double minimumFare) {
        this.offeredFare = offeredFare;
        this.minimumFare = minimumFare;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FareQuoteOffer)) {
            return false;
        }
        FareQuoteOffer fareQuoteOffer = (FareQuoteOffer) obj;
        // Double.compare treats NaN as equal to NaN and treats 0.0 as different from -0.0. This
        // keeps equals consistent with Double.hashCode.
        return Double.compare(this.offeredFare, fareQuoteOffer.offeredFare) == 0 && Double.compare(this.minimumFare, fareQuoteOffer.minimumFare) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is computed as 31 * hash(offeredFare) + hash(minimumFare).
        return Double.hashCode(this.minimumFare) + (Double.hashCode(this.offeredFare) * 31);
    }

    @Override
    public final String toString() {
        return "FindDriverRetryFareQuote(offeredFare=" + this.offeredFare + ", minimumFare=" + this.minimumFare + ")";
    }
}

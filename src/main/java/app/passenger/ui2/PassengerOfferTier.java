/*
 * Immutable pair of an order index and a reward amount with value equality, hashing and a readable
 * toString.
 */
package app.passenger.ui2;

public final class PassengerOfferTier {
    public final int orderIndex;
    public final double rewardValue;

    public PassengerOfferTier(int orderIndex, double rewardValue) {
        this.orderIndex = orderIndex;
        this.rewardValue = rewardValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PassengerOfferTier)) {
            return false;
        }
        PassengerOfferTier passengerOfferTier = (PassengerOfferTier) other;
        if (this.orderIndex != passengerOfferTier.orderIndex) {
            return false;
        }
        // Double.compare, unlike ==, treats two NaN rewards as equal and treats 0.0 and -0.0 as
        // different.
        return Double.compare(this.rewardValue, passengerOfferTier.rewardValue) == 0;
    }

    @Override
    public final int hashCode() {
        // The index hash times 31 plus the reward hash; for example, index 2 contributes 62 before
        // the reward's hash is added.
        return Double.hashCode(this.rewardValue) + (Integer.hashCode(this.orderIndex) * 31);
    }

    @Override
    public final String toString() {
        return "PassengerOfferTier(orderIndex=" + this.orderIndex + ", rewardValue=" + this.rewardValue + ")";
    }
}

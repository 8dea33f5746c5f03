/*
 * Immutable pair of an enabled flag and an integer amount, with equality and hashing over both
 * fields.
 */
package app.ride;

public final class PassengerProfileRewardConfig {
   public final boolean enabled;
   public final int amount;

   public PassengerProfileRewardConfig() {
      // The no-argument form gives amount 5000 and enabled true.
      this(5000, true);
   }

   /**
    * Arguments are amount then enabled, the reverse of the field and toString order.
    */
   public PassengerProfileRewardConfig(int amount, boolean enabled) {
      this.enabled = enabled;
      this.amount = amount;
   }

   public String toString() {
      return "PassengerProfileRewardConfig(enabled=" + this.enabled + ", amount=" + this.amount + ")";
   }

   public int hashCode() {
      int result = Boolean.hashCode(this.enabled);
      // For example, enabled true and amount 5000 give 1231 * 31 + 5000 = 43161.
      result = result * 31 + Integer.hashCode(this.amount);
      return result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PassengerProfileRewardConfig)) {
         return false;
      } else {
         PassengerProfileRewardConfig that = (PassengerProfileRewardConfig)other;
         if (this.enabled != that.enabled) {
            return false;
         } else if (this.amount != that.amount) {
            return false;
         } else {
            return true;
         }
      }
   }
}

/*
 * Builds the same kind of ordinal table as RideStatusMapping but with different numbers.
 * driverAssigned through cancelled get 1 to 7, then pending, requested and searching get 8 to 10.
 * A case number from one table does not carry over to the other: pending is 1 in RideStatusMapping
 * but 8 here.
 */
package app.ride;

import com.seltetix.core.models.RideStatus;

/** Ordinal lookup table for switching on RideStatus. */
public abstract class RideStatusOrdinalMap {
   public static final int[] $SwitchMap$com$seltetix$core$models$RideStatus;

   static {
      // Sized from values(), so every ordinal has a slot; unassigned slots stay 0.
      int[] table = new int[RideStatus.values().length];
      try {
         table[RideStatus.driverAssigned.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.driverArrived.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.inProgress.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.paymentRequested.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.paymentConfirmed.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.completed.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.cancelled.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      // The early statuses come last here, so their numbers differ from RideStatusMapping's.
      try {
         table[RideStatus.pending.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.requested.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.searching.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$seltetix$core$models$RideStatus = table;
   }

}

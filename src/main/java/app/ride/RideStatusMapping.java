/*
 * Builds, once at class initialization, a table from each RideStatus ordinal to a case number from
 * 1 to 10, running from pending through cancelled. A switch indexes the table with ordinal() and
 * branches on that number, so the cases do not depend on how RideStatus orders its constants.
 */
package app.ride;

import com.seltetix.core.models.RideStatus;

/** Ordinal lookup table for switching on RideStatus. */
public abstract class RideStatusMapping {
   public static final int[] $SwitchMap$com$seltetix$core$models$RideStatus;

   static {
      // Slots for constants not assigned below stay 0, which matches no case.
      int[] table = new int[RideStatus.values().length];
      // Each store is guarded by itself, so a NoSuchFieldError clears only that one slot.
      try {
         table[RideStatus.pending.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.requested.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.searching.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.driverAssigned.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.driverArrived.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.inProgress.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.paymentRequested.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.paymentConfirmed.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         table[RideStatus.completed.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         // For example, a switch that reads table[RideStatus.cancelled.ordinal()] gets 10 and
         // takes case 10.
         table[RideStatus.cancelled.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$seltetix$core$models$RideStatus = table;
   }

}

/*
 * Builds, once at class initialization, a table from each ShipmentStatus ordinal to a case number
 * from 1 to 10, from pending through cancelled. A switch indexes it with ordinal() and branches on
 * the number. The numbering puts delivered at 6, before paymentRequested at 7 and paymentConfirmed
 * at 8.
 */
package app.ride;

import com.seltetix.core.models.ShipmentStatus;

/** Ordinal lookup table for switching on ShipmentStatus. */
public abstract class ShipmentStatusMapping {
   public static final int[] $SwitchMap$com$seltetix$core$models$ShipmentStatus;

   static {
      // Sized from values(), so every ordinal has a slot. Any slot left unassigned stays 0 and
      // matches no case.
      int[] table = new int[ShipmentStatus.values().length];
      // Each store has its own try, so a NoSuchFieldError for one constant leaves the others
      // filled.
      try {
         table[ShipmentStatus.pending.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         table[ShipmentStatus.searching.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         table[ShipmentStatus.driverAssigned.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         table[ShipmentStatus.atPickup.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         table[ShipmentStatus.pickedUp.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         table[ShipmentStatus.delivered.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         table[ShipmentStatus.paymentRequested.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         table[ShipmentStatus.paymentConfirmed.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         // closed is 9 and cancelled is 10, the two highest numbers.
         table[ShipmentStatus.closed.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         table[ShipmentStatus.cancelled.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$seltetix$core$models$ShipmentStatus = table;
   }
 
}

/*
 * Builds, once at class load, a table from each ShipmentStatus ordinal to a case number, numbered
 * in the order of the assignments below from pending as 1 to cancelled as 10, for switch
 * statements over that enum.
 */
package app.passenger.ui2;

import com.seltetix.core.models.ShipmentStatus;

public abstract class ShipmentStatusSwitchMap2 {
    public static final int[] $SwitchMap$com$seltetix$core$models$ShipmentStatus;

    static {
        // The table has one slot per constant; any status not assigned below keeps 0 and so
        // matches none of the numbered cases.
        int[] ordinals = new int[ShipmentStatus.values().length];
        // Catching NoSuchFieldError per entry means a missing constant only leaves its own slot at
        // 0 instead of failing class initialization. If atPickup were absent, numbers 1 to 3 and 5
        // to 10 would still be filled.
        try {
            ordinals[ShipmentStatus.pending.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ShipmentStatus.searching.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ShipmentStatus.driverAssigned.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ShipmentStatus.atPickup.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ShipmentStatus.pickedUp.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ShipmentStatus.delivered.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ShipmentStatus.paymentRequested.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ShipmentStatus.paymentConfirmed.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ShipmentStatus.closed.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ShipmentStatus.cancelled.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$seltetix$core$models$ShipmentStatus = ordinals;
    }
}

/*
 * Builds, at class load, a table from each NotificationType ordinal to a case number from 1 to 7.
 * Switch code can then branch on small fixed numbers.
 */
package app.passenger.ui2;

import com.seltetix.core.models.NotificationType;

public abstract class NotificationTypeSwitchMap {
    public static final int[] $SwitchMap$com$seltetix$core$models$NotificationType;

    static {
        // The array size matches the enum's current constant count. Ordinals not assigned below
        // stay 0, which no case number uses.
        int[] is = new int[NotificationType.values().length];
        // Each assignment sits in its own try block. If a constant no longer exists when the code
        // runs, only its slot is skipped and the rest of the table still builds.
        try {
            is[NotificationType.rideCompleted.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.payment.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.driverOnline.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.rideCancelled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.driverOffline.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.paymentRequested.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[NotificationType.rideStarted.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$NotificationType = is;
    }
}

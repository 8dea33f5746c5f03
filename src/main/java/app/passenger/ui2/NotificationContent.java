/*
 * Renders one notification through one of two composables: kind 0 calls
 * FareCalculator.notificationCard and every other kind calls HistoryScreens.notificationItem. Each
 * receives the stored changed mask with bit 0 ORed in and passed through updateChangedFlags.
 */
package app.passenger.ui2;

import com.seltetix.core.models.Notification;

import app.payment.FareCalculator;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NotificationContent implements Function2 {
    public final int kind;
    public final Notification notification;
    public final int changedFlags;

    public NotificationContent(final Notification notification, final int changedFlags, final int kind) {
        this.kind = kind;
        this.notification = notification;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        switch (kind) {
            // Listed first, but it only matches kinds other than 0, because a switch jumps by
            // value and its case order has no effect.
            default: {
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                HistoryScreens.notificationItem(this.notification, composer, flags);
                return Unit.INSTANCE;
            }
            case 0: {
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                FareCalculator.notificationCard(this.notification, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}

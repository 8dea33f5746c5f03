/*
 * Lists the three service categories in a fixed order and exposes them as an EnumEntries list
 * built once when the class loads. Each constant also maps to its own icon through getFeature.
 */
package app.passenger.ui2;

import app.icons.IconSource;
import app.storage.CardAlignmentHelper;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceCategory {
    Rides,
    Logistics,
    Notifications;

    private static final EnumEntries $ENTRIES;

    static {
        ServiceCategory[] categories;
        categories = values();
        $ENTRIES = EnumEntriesKt.enumEntries(categories);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Rides and Logistics take their icons from CardAlignmentHelper, and Notifications takes its
     * icon from IconSource. None of the three constants reaches the throwing default.
     */
    public final ImageVector getFeature() {
        ImageVector painter;
        switch (this) {
            case Rides:
                painter = CardAlignmentHelper.getRidesIcon();
                break;
            case Logistics:
                painter = CardAlignmentHelper.getLogisticsIcon();
                break;
            case Notifications:
                painter = IconSource.getNotificationsIcon();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return painter;
    }
}

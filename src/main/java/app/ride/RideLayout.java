package app.ride;

import androidx.compose.runtime.Composer;
import app.payment.FareCalculator;
import com.seltetix.core.models.Ride;
import app.passenger.ui2.SharedRowsKt;
import app.passenger.ui2.SharedScreenPiecesKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The ride's layout pieces under the holder name RideActionLambda3 gives them (RideLayout.MapUtils),
 * with the flags and composer first as that restart lambda calls them.
 */
public final class RideLayout {
    private RideLayout() {
    }

    public static final class MapUtils {
        private MapUtils() {
        }

        /** The ride over its map: its banner (FareCalculator.drawRideOverlay). */
        public static void drawRideOverlay(int changed, Composer composer, Ride ride) {
            FareCalculator.drawRideOverlay(changed, composer, ride);
        }

        /** ButtonRenderer's button: a two-line button (TwoLineButton; the defaults mask covers highlighted). */
        public static void renderButton(String text, Function1 onAction, String secondaryText, boolean enabled, boolean highlighted, long containerColor, long contentColor, Composer composer, int changed, int defaults) {
            SharedRowsKt.TwoLineButton(text, onAction, secondaryText, enabled, highlighted, containerColor, contentColor, composer, changed, defaults);
        }

        /** ProgressBlock's icon button (IconActionButton). */
        public static void iconButton(ImageVector icon, boolean enabled, long tint, Function0 onClick, Composer composer, int changed) {
            SharedScreenPiecesKt.IconActionButton(icon, enabled, tint, onClick, composer, changed);
        }

        /** ListBlock's list section (ListSection). */
        public static void listSection(String title, List items, boolean loading, long startColor, long endColor, boolean expanded, Function0 onRetry, Function1 onSelect, Function1 onToggle, Function0 onMore, Function0 onClose, Composer composer, int changed, int changed1) {
            SharedRowsKt.ListSection(title, items, loading, startColor, endColor, expanded, onRetry, onSelect, onToggle, onMore, onClose, composer, changed, changed1);
        }
    }
}

/*
 * Captures every argument of a StringUtils.AdCard call so the call can be replayed later with a
 * fresh Composer. Invoked as a Function2 of composer and changed value, it ignores the changed
 * value passed in, rebuilds four change-flag ints from the stored masks and calls AdCard with the
 * captured values in the same order. No field is ever written after construction, so one instance
 * can be replayed any number of times.
 */
package app.passenger.ui2;

import app.payment.StringUtils;
import androidx.compose.runtime.Composer;
import app.styles.Style;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideDetailsRunner implements Function2 {
    public final com.seltetix.core.models.Ad ad;
    public final float zoom;
    public final RideKind rideKind;
    public final String label;
    public final int count;
    public final boolean enabled;
    public final long startMs;
    public final long endMs;
    public final boolean isUser;
    public final boolean drawPriceValue;
    public final double baseRadius;
    public final double extraRadius;
    public final double userLat;
    public final boolean showLabel;
    public final Style style;
    public final boolean isMyLocation;
    public final boolean isHeatmap;
    public final boolean showStatusDrop;
    public final int padBottomDp;
    public final int padRightDp;
    public final long pollIntervalMs;
    public final long idleTimeoutMs;
    public final boolean isSobScroll;
    public final Integer selectedValue;
    public final String title;
    public final String description;
    public final String footer;
    public final Function0 onBack;
    public final Function0 onConfirm;
    public final Function0 onSkip;
    public final Function0 onContent;
    /**
     * Compose changed-flag ints for AdCard's 31 parameters. Compose packs a few bits per
     * parameter, so this many parameters need four ints, and their order must match AdCard's.
     */
    public final int mask0;
    public final int mask1;
    public final int mask2;
    public final int mask3;

    /**
     * Argument order mirrors AdCard's parameter list; the last Function0 is stored as onContent
     * and passed in the slot just before the composer.
     */
    public RideDetailsRunner(com.seltetix.core.models.Ad ad, float zoom, RideKind rideKind, String label,
                             int count, boolean enabled, long startMs, long endMs,
                             boolean isUser, boolean drawPriceValue,
                             double baseRadius, double extraRadius, double userLat,
                             boolean showLabel, Style style, boolean isMyLocation,
                             boolean isHeatmap, boolean showStatusDrop,
                             int padBottomDp, int padRightDp,
                             long pollIntervalMs, long idleTimeoutMs, boolean isSobScroll,
                             Integer selectedValue, String title, String description,
                             String footer, Function0 onBack, Function0 onConfirm,
                             Function0 onSkip, Function0 content,
                             int mask0, int mask1, int mask2, int mask3) {
        this.ad = ad;
        this.zoom = zoom;
        this.rideKind = rideKind;
        this.label = label;
        this.count = count;
        this.enabled = enabled;
        this.startMs = startMs;
        this.endMs = endMs;
        this.isUser = isUser;
        this.drawPriceValue = drawPriceValue;
        this.baseRadius = baseRadius;
        this.extraRadius = extraRadius;
        this.userLat = userLat;
        this.showLabel = showLabel;
        this.style = style;
        this.isMyLocation = isMyLocation;
        this.isHeatmap = isHeatmap;
        this.showStatusDrop = showStatusDrop;
        this.padBottomDp = padBottomDp;
        this.padRightDp = padRightDp;
        this.pollIntervalMs = pollIntervalMs;
        this.idleTimeoutMs = idleTimeoutMs;
        this.isSobScroll = isSobScroll;
        this.selectedValue = selectedValue;
        this.title = title;
        this.description = description;
        this.footer = footer;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.onSkip = onSkip;
        this.onContent = content;
        this.mask0 = mask0;
        this.mask1 = mask1;
        this.mask2 = mask2;
        this.mask3 = mask3;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument is only cast to Integer and null-checked by getClass; its value is
        // unused, and the stored masks supply the flags instead.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // OR-ing 1 sets bit 0, the force bit, so the replayed call recomposes instead of skipping;
        // updateChangedFlags then normalizes the stored bits for a restart. Compose reads the
        // force bit only from the first int, so the other masks are only normalized.
        int updated0 = RecomposeScopeImplKt.updateChangedFlags(this.mask0 | 1);
        int updated1 = RecomposeScopeImplKt.updateChangedFlags(this.mask1);
        int updated2 = RecomposeScopeImplKt.updateChangedFlags(this.mask2);
        int updated3 = RecomposeScopeImplKt.updateChangedFlags(this.mask3);
        // The four nullable values are copied into locals and passed to AdCard as they are, null
        // included.
        Integer selected = this.selectedValue;
        String title = this.title;
        String description = this.description;
        String footer = this.footer;
        // Arguments follow AdCard's order exactly; swapping two of the same type, such as startMs
        // and endMs or the three doubles, would compile but pass the wrong values.
        StringUtils.AdCard(this.ad, this.zoom, this.rideKind, this.label, this.count, this.enabled, this.startMs, this.endMs, this.isUser, this.drawPriceValue,
            this.baseRadius, this.extraRadius, this.userLat, this.showLabel, this.style, this.isMyLocation,
            this.isHeatmap, this.showStatusDrop, this.padBottomDp, this.padRightDp, this.pollIntervalMs, this.idleTimeoutMs, this.isSobScroll,
            selected, title, description, footer, this.onBack, this.onConfirm,
            this.onSkip, this.onContent, composer, updated0, updated1, updated2, updated3);
        return Unit.INSTANCE;
    }
}

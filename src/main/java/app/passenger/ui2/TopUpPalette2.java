package app.passenger.ui2;

import graphics.Color2;
import util.ComposeReconciler;

/**
 * Value holder for three packed colour longs: start, end and badge text.
 */
public final class TopUpPalette2 {
    public final long badgeText;
    public final long end;
    public final long start;

    public TopUpPalette2(long start, long end, long badgeText) {
        this.start = start;
        this.end = end;
        this.badgeText = badgeText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopUpPalette2)) {
            return false;
        }
        TopUpPalette2 that = (TopUpPalette2) obj;
        // Colours are compared with Color2.valuesEqual rather than ==, and all three must match.
        if (Color2.valuesEqual(this.start, that.start) && Color2.valuesEqual(this.end, that.end) && Color2.valuesEqual(this.badgeText, that.badgeText)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashCode combines the same three fields equals compares, keeping equal palettes hashed
        // alike.
        return Long.hashCode(this.badgeText) + ComposeReconciler.combine(Long.hashCode(this.start) * 31, 31, this.end);
    }

    @Override
    public final String toString() {
        String endText = Color2.toString(this.end);
        // The output uses the label AddMoneyTopUpPalette, not the class name.
        return RideUtils.appendTwoStrings(RideUtils.buildFiveStrings("AddMoneyTopUpPalette(start=", Color2.toString(this.start), ", end=", endText, ", badgeText="), Color2.toString(this.badgeText), ")");
    }
}

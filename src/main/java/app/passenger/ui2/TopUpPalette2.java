/*
 * Holds three colours as longs with value semantics: equals compares each pair with s_2.d,
 * hashCode mixes all three, and toString prints each through s_2.j under the label
 * AddMoneyTopUpPalette.
 */
package app.passenger.ui2;

import t0.s_2;
import r2.u_2;

public final class TopUpPalette2 {
    public final long badgeText;
    public final long end;
    public final long start;

    /**
     * Parameter order is start, end, badgeText, unlike the field declaration order.
     */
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
        // Colours are compared with s_2.d rather than ==, and all three must match.
        if (s_2.d(this.start, that.start) && s_2.d(this.end, that.end) && s_2.d(this.badgeText, that.badgeText)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashCode reads the same three fields that equals compares, so adding a field to one
        // needs the same change in the other.
        return Long.hashCode(this.badgeText) + u_2.e(Long.hashCode(this.start) * 31, 31, this.end);
    }

    @Override
    public final String toString() {
        String endText = s_2.j(this.end);
        return ui.ComposeHelpers.appendTwoStrings(ui.ComposeHelpers.buildFiveStrings("AddMoneyTopUpPalette(start=", s_2.j(this.start), ", end=", endText, ", badgeText="), s_2.j(this.badgeText), ")");
    }
}

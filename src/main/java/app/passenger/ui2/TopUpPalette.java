/*
 * Value holder for three colours stored as longs (start, end and badge text), with equality,
 * hashing and text output each covering all three.
 */
package app.passenger.ui2;

import ui.ComposeHelpers;

public final class TopUpPalette {
    public final long start;
    public final long end;
    public final long badgeText;

    public TopUpPalette(long start, long end, long badgeText) {
        this.start = start;
        this.end = end;
        this.badgeText = badgeText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopUpPalette)) {
            return false;
        }
        TopUpPalette other = (TopUpPalette)obj;
        // Each colour is compared through t0.s_2.d rather than ==, and the first mismatch returns
        // false.
        if (!t0.s_2.d(this.start, other.start)) {
            return false;
        }
        if (!t0.s_2.d(this.end, other.end)) {
            return false;
        }
        if (!t0.s_2.d(this.badgeText, other.badgeText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash of start, multiplied by 31, goes into r2.u_2.e together with 31 and end. The
        // hash of badgeText is added last.
        return Long.hashCode(this.badgeText) + r2.u_2.e(Long.hashCode(this.start) * 31, 31, this.end);
    }

    @Override
    public final String toString() {
        String startText = t0.s_2.j(this.start);
        String endText = t0.s_2.j(this.end);
        String badgeTextText = t0.s_2.j(this.badgeText);
        // Yields TopUpPalette(start=…, end=…, badgeText=…), with each colour formatted by
        // t0.s_2.j.
        return ComposeHelpers.appendTwoStrings(ComposeHelpers.buildFiveStrings("TopUpPalette(start=", startText, ", end=", endText, ", badgeText="), badgeTextText, ")");
    }
}

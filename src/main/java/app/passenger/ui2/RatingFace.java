/*
 * Immutable value for one rating option: a numeric value, an emoji string and a label resource id.
 * Equality is by value over all three fields.
 */
package app.passenger.ui2;

import ui.ComposeHelpers;
import app.helpers.LocaleStrings;

public final class RatingFace {
    public final int value;
    public final String emoji;
    public final int labelRes;

    public RatingFace(int value, String emoji, int labelRes) {
        super();
        this.value = value;
        this.emoji = emoji;
        this.labelRes = labelRes;
    }

    public final String getEmoji() {
        return this.emoji;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    /** The face's rating, its value (DeferredAction's rating pick). */
    public final int getRating() {
        return this.value;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Equal only when value, emoji text and labelRes all match. emoji must be non-null, since its
     * equals is called.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RatingFace)) return false;
        RatingFace that = (RatingFace) other;
        if (this.value != that.value) return false;
        if (!this.emoji.equals(that.emoji)) return false;
        return this.labelRes == that.labelRes;
    }

    /**
     * Uses the same three fields as equals. The hash of value, times 31, is combined with emoji,
     * and then the hash of labelRes is added.
     */
    public final int hashCode() {
        int i1 = this.value;
        int i2 = Integer.hashCode(i1);
        int i3 = LocaleStrings.combineHash(i2 * 31, 31, this.emoji);
        int i4 = this.labelRes;
        int i5 = Integer.hashCode(i4);
        return i3 + i5;
    }

    public final String toString() {
        // Builds the text up to "labelRes=", then lets ComposeHelpers.appendIntAndString add the
        // label id and the closing parenthesis.
        return ComposeHelpers.appendIntAndString(new StringBuilder("RatingFace(value=").append(this.value).append(", emoji=").append(this.emoji).append(", labelRes="), this.labelRes, ")");
    }
}

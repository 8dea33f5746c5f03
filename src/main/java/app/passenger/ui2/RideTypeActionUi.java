/*
 * Value holder pairing a label resource id with an icon resource id, compared and hashed by both.
 */
package app.passenger.ui2;

public final class RideTypeActionUi {
    public final int labelRes;
    public final int iconRes;

    public RideTypeActionUi(int labelRes, int iconRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RideTypeActionUi)) {
            return false;
        }
        RideTypeActionUi that = (RideTypeActionUi) other;
        return this.labelRes == that.labelRes && this.iconRes == that.iconRes;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so labelRes 2 and iconRes 5 give 2 * 31 + 5 =
        // 67.
        return Integer.hashCode(this.iconRes) + (Integer.hashCode(this.labelRes) * 31);
    }

    @Override
    public final String toString() {
        // ComposeHelpers.appendIntAndString receives the builder, iconRes and the closing
        // parenthesis.
        return ui.ComposeHelpers.appendIntAndString(new StringBuilder("RideTypeActionUi(labelRes=").append(this.labelRes).append(", iconRes="), this.iconRes, ")");
    }
}

/*
 * Stateless marker for the scan-frame drawable: any two instances are equal, and the hash is taken
 * from the drawable's resource id.
 */
package app.passenger.ui2;

import com.toptaxi.passenger.R;

public final class ScanFrameIcon implements UiMarker {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ScanFrameIcon;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(R.drawable.ic_scan_frame);
    }

    @Override
    public final String toString() {
        // The text is a fixed string and is not read from the resource field.
        return "Drawable(resId=2131230998)";
    }
}

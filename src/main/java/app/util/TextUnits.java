package app.util;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Readable name the callers give ui-unit's TextUnitKt: pack is its @PublishedApi pack(type, value),
 * which packs a value and its unit type (4294967296 is sp) into the long a TextUnit holds.
 */
public final class TextUnits {
    public static long pack(float value, long type) {
        return TextUnitKt.pack(type, value);
    }
}

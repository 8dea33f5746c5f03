package T;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * R8 name for ui-unit's TextUnitKt as its Kotlin callers use it, with the text unit carried as a
 * plain long: I0 is the Int.sp getter.
 */
public final class d_2 {
    public static long I0(int value) {
        return TextUnitKt.getSp(value);
    }
}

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

    /** Own code under R8's name: the login's dial-code picker, CountryPickerDialog (the selected code, dismiss, pick). */
    public static void r(String selectedCode, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss, kotlin.jvm.functions.Function1<String, kotlin.Unit> onSelect, androidx.compose.runtime.Composer composer, int changed) {
        app.passenger.ui.CountryPickerKt.CountryPickerDialog(selectedCode, onDismiss, onSelect, composer, changed);
    }
}

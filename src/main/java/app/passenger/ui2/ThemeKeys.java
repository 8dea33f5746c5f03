package app.passenger.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Holds preference keys for the dark-theme flag and the Arabic-language flag, built once through
 * mutableStateOf.
 */
public abstract class ThemeKeys {
    public static final MutableState<String> darkThemeKey = SnapshotStateKt.mutableStateOf("dark", SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState<String> arabicKey = SnapshotStateKt.mutableStateOf("ar", SnapshotStateKt.structuralEqualityPolicy());
}

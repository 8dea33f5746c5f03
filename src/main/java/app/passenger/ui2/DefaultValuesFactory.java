/*
 * Supplies defaults and side effects through a no-argument function whose result depends on a
 * stored kind number. Some kinds create fresh snapshot state, some return shared theme objects,
 * one resets a banner and one throws.
 */
package app.passenger.ui2;

import app.passenger.theme.PassengerTheme;
import app.passenger.theme.PassengerThemeDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

public final class DefaultValuesFactory implements Function0 {
    public final int kind;

    public DefaultValuesFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kind 0 acts by side effect only: it resets SessionState.bannerState with null
                // and returns Unit.
                SessionState.bannerState.reset(null);
                return Unit.INSTANCE;
            }
            case 1: {
                // Each call builds a new MutableState using structural equality. Kinds 1 and 5
                // therefore never share a state object, even across calls.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 2: {
                // The new state starts at VehicleGroup.Taxi.
                return SnapshotStateKt.mutableStateOf(VehicleGroup.Taxi, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 3: {
                // Kinds 3 and 4 do nothing and return Unit.
                return Unit.INSTANCE;
            }
            case 4: {
                return Unit.INSTANCE;
            }
            case 5: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 6: {
                // Kind 6 always throws, so any read through this path fails until a real palette
                // is supplied.
                throw new IllegalStateException("PassengerPalette not provided");
            }
            case 7: {
                return PassengerThemeDefaults.defaultDimensions;
            }
            default: {
                // Every kind above 7, and any negative kind, returns PassengerTheme.lightPalette.
                return PassengerTheme.lightPalette;
            }
        }
    }
}

/*
 * Stores every argument of a location-picker composable so Compose can run it again with the
 * Composer passed to invoke. The kind number selects LogisticsComposables.LocationPickerCard or
 * TukTukScreens.showLocationPickerRow. The same stored values feed either target; only the cast of
 * the first field differs.
 */
package app.passenger.ui2;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda3 implements Function2 {
    public final int kind;
    /**
     * Typed as plain Enum because it holds a LocationKind for kind 0 and a PointType for every
     * other kind.
     */
    public final Enum locationKind;
    public final LatLng origin;
    public final String title;
    public final LatLng destination;
    public final boolean enabled;
    public final boolean active;
    public final String subtitle;
    public final List options;
    public final Function1 onSelect;
    public final Function1 onResult;
    public final Function0 onClick;
    public final Function0 onCancel;
    public final Function1 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onClose;
    public final Function1 onError;
    public final List items;
    public final Function1 onChange;
    /**
     * First changed-flag mask. invoke sets its lowest bit before passing it through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Second changed-flag mask. invoke passes it through updateChangedFlags unchanged, without
     * setting any bit.
     */
    public final int changedFlags;

    /**
     * kind is the last parameter, after two other int masks. A misplaced int silently changes both
     * the branch and the flags.
     */
    public ScreenContentLambda3(Enum locationKind, LatLng origin, String title, LatLng destination, boolean enabled, boolean active, String subtitle, List options, Function1 onSelect, Function1 onResult, Function0 onClick, Function0 onCancel, Function1 onConfirm, Function0 onDismiss, Function0 onClose, Function1 onError, List items, Function1 onChange, int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.locationKind = locationKind;
        this.origin = origin;
        this.title = title;
        this.destination = destination;
        this.enabled = enabled;
        this.active = active;
        this.subtitle = subtitle;
        this.options = options;
        this.onSelect = onSelect;
        this.onResult = onResult;
        this.onClick = onClick;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
        this.onError = onError;
        this.items = items;
        this.onChange = onChange;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Kind 0 goes to the logistics picker. Any other value, negatives included, goes to the
        // tuk-tuk row.
        switch (this.kind) {
            case 0: {
                ((Integer) obj2).getClass();
                // For example, a stored changed value of 6 is passed as 7 before the runtime
                // adjusts it.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
                // Throws ClassCastException if the stored enum is not a LocationKind, so kind 0
                // must be built with a LocationKind.
                LocationKind locationKind = (LocationKind) this.locationKind;
                LogisticsComposables.LocationPickerCard(locationKind, this.origin, this.title, this.destination, this.enabled, this.active, this.subtitle, this.options, this.onSelect, this.onResult, this.onClick, this.onCancel, this.onConfirm, this.onDismiss, this.onClose, this.onError, this.items, this.onChange, composer, updatedChanged, updatedChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) obj2).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
                // Every non-zero kind requires a PointType in locationKind, or this cast throws.
                PointType pointType = (PointType) this.locationKind;
                TukTukScreens.showLocationPickerRow(pointType, this.origin, this.title, this.destination, this.enabled, this.active, this.subtitle, this.options, this.onSelect, this.onResult, this.onClick, this.onCancel, this.onConfirm, this.onDismiss, this.onClose, this.onError, this.items, this.onChange, composer, updatedChanged, updatedChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Replays one of four composable calls chosen by kind, giving each three stored objects, a
 * Composer and two ints. What the two int fields mean depends on the branch. Kind 0 and the
 * default treat flags as the changed mask and pass changedFlags raw as a further word. Kinds 1 and
 * 2 pass flags as an ordinary int argument and use changedFlags as the mask.
 */
package app.passenger.profile;

import app.components.ButtonUi;
import app.passenger.ui2.AirportBookingScreensKt;
import app.passenger.ui2.ServiceCategory;
import app.payment.AppUiHelpers;
import app.payment.FareCalculator;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchedComposable implements Function2 {
    // Selects which composable invoke() renders.
    public final int kind;
    public final Object first;
    public final Object third;
    public final int flags;
    public final Object second;
    public final int changedFlags;

    /**
     * Generic constructor: the caller chooses kind and must store values whose types match that
     * branch's casts.
     */
    public SwitchedComposable(Object first, Function third, Object second, int flags, int changedFlags, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 1, the AirportHeader call, where flags is the header's leading int argument.
     */
    public SwitchedComposable(int flags, String first, String third, Function0 second, int changedFlags) {
        super();
        this.kind = 1;
        this.flags = flags;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 0, SectionTitle, with flags as its changed mask and changedFlags as its final int.
     */
    public SwitchedComposable(String first, Modifier second, String third, int flags, int changedFlags) {
        super();
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        int flags = this.flags;
        int changedFlags = this.changedFlags;
        // Any kind other than 0, 1 or 2 reaches the default ActionContent branch, which casts all
        // three objects to function types.
        switch (this.kind) {
            case 0: {
                ButtonUi.SectionTitle(((String) first), ((Modifier) second), ((String) third), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changedFlags);
                break;
            }
            case 1: {
                // For example, flags 3 and changedFlags 8 produce AirportHeader(3, first, third,
                // second, composer, updateChangedFlags(9)), so only changedFlags gains bit 0.
                AirportBookingScreensKt.AirportHeader(flags, ((String) first), ((String) third), ((Function0) second), composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 2: {
                // The int is the fourth argument here, after the Modifier held in second.
                AppUiHelpers.HistoryCategorySelector(((ServiceCategory) first), ((Function1) third), ((Modifier) second), flags, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                FareCalculator.ActionContent(((Function0) first), ((Function2) third), ((Function1) second), composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changedFlags);
            }
        }

        return Unit.INSTANCE;
    }
}

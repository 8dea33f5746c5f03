/*
 * Keeps four untyped slots, a callback and composition flags. On invocation it casts the slots to
 * the parameter types of one of three composables picked by mode: 0 calls
 * ActionRouter.actionField, 1 calls HistoryScreens.rideItem and any other mode calls
 * TukTukScreens.showActionBanner. Types are checked only by these casts, so a slot holding the
 * wrong type throws ClassCastException at invoke time rather than at construction.
 */
package app.passenger.ui2;

import app.payment.ActionRouter;
import com.seltetix.core.models.BlockContent;
import com.seltetix.core.models.BlockStyle;
import com.seltetix.core.models.Ride;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ParamsLambda implements Function2 {
    // selects which composable this instance calls
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function callback;
    public final int changed;

    /**
     * Always sets mode 0 and stores value in second and content in third, which is the layout the
     * mode 0 casts read back.
     */
    public ParamsLambda(String title, BlockContent content, BlockStyle blockStyle, String value, Function1 onChange, int changed) {
        this.mode = 0;
        this.first = title;
        this.third = content;
        this.fourth = blockStyle;
        this.second = value;
        this.callback = onChange;
        this.changed = changed;
    }

    /**
     * Slots are stored as given, so the caller must match them to the mode, for example a Ride
     * first and Function0 values elsewhere for mode 1. The callback here is a Function0, while
     * mode 0 casts it to Function1.
     */
    public ParamsLambda(Object first, Object second, Object third, Object fourth, Function0 callback, int changed, int mode) {
        this.mode = mode;
        this.first   = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Reads the slots out of order (first, third, fourth, then second), matching how
                // the six-argument constructor filled them.
                ActionRouter.actionField((String) this.first, (BlockContent) this.third, (BlockStyle) this.fourth, (String) this.second, (Function1) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HistoryScreens.rideItem((Ride) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.callback, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TukTukScreens.showActionBanner((String) this.first, (String) this.second, (String) this.third, (Brush) this.fourth, (Function0) this.callback
                        ,composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Composable content built around a state holder and a color; the variant decides both what
 * stateHolder must be and which W.u3 entry point receives it.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class RideScreenContent2 implements Function2 {
    public final int variant;
    /**
     * Must be a MutableState for variant 0 and a Function0 for any other variant; the wrong type
     * fails with a ClassCastException at invoke.
     */
    public final Object stateHolder;
    public final long color;

    public RideScreenContent2(Object stateHolder, long color, int variant) {
        this.variant = variant;
        this.stateHolder = stateHolder;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer it = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !it.getSkipping()) {
                    it.startReplaceGroup(1391050395);
                    // On first composition the slot holds Composer.Empty, so a StateResetLambda
                    // over the state is created and stored; later recompositions reuse that same
                    // instance.
                    Object value = it.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        value = new StateResetLambda(16, (MutableState) this.stateHolder);
                        it.updateRememberedValue(value);
                    }
                    it.endReplaceGroup();
                    W.u3.l((Function0) value, null, false, null, null, null, null, null, null, i0.i_2.d(-837516243, ActionButtonContent.of(0, this.color), it), it, 805306374, 510);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer it2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 3) != 2 || !it2.getSkipping()) {
                    // The holder itself is passed as the Function0 here, paired with a
                    // SimpleLabelLambda built with color.
                    W.u3.h((Function0) this.stateHolder, null, false, null, null, i0.i_2.d(1627433432, new SimpleLabelLambda(3, this.color), it2), it2, 196608, 30);
                } else {
                    it2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

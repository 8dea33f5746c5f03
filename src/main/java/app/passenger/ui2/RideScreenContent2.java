package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 treats the state holder as a state and draws a button that resets it; any other
 * variant treats it as the click callback.
 */
public final class RideScreenContent2 implements Function2 {
    public final int variant;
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
                a0.p_2 it = (a0.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !it.D()) {
                    // The reset callback is created once and cached in the composer slot, so
                    // recomposition reuses the same instance.
                    it.Z(1391050395);
                    Object value = it.N();
                    // A new callback is built only while the slot still holds the empty marker.
                    if (value == a0.l.a) {
                        value = new StateResetLambda(16, (a0.b0_2) this.stateHolder);
                        it.k0(value);
                    }
                    it.q(false);
                    W.u3.l((Function0) value, null, false, null, null, null, null, null, null, i0.i_2.d(-837516243, new ActionButtonContent(0, this.color), it), it, 805306374, 510);
                } else {
                    it.T();
                }
                return Unit.INSTANCE;
            default:
                a0.p_2 it2 = (a0.p_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 3) != 2 || !it2.D()) {
                    // The cast fails unless the state holder is a Function0 for this variant.
                    W.u3.h((Function0) this.stateHolder, null, false, null, null, i0.i_2.d(1627433432, new SimpleLabelLambda(3, this.color), it2), it2, 196608, 30);
                } else {
                    it2.T();
                }
                return Unit.INSTANCE;
        }
    }
}

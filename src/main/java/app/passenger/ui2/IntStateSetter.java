/*
 * Callback that writes the Integer it receives into a MutableIntState; all three kinds do the same
 * thing.
 */
package app.passenger.ui2;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateSetter implements Function1 {
    /**
     * Only selects a branch; 0, 1 and any other value behave alike.
     */
    public final int kind;
    public final MutableIntState state;

    public IntStateSetter(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing means a null or non-Integer argument throws here, before the state
                // changes.
                int i1 = (Integer) obj;
                this.state.setIntValue(i1);
                return Unit.INSTANCE;
            case 1:
                int i2 = (Integer) obj;
                this.state.setIntValue(i2);
                return Unit.INSTANCE;
            default:
                int i3 = (Integer) obj;
                this.state.setIntValue(i3);
                return Unit.INSTANCE;
        }
    }
}

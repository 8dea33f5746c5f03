/*
 * Adapts a one-argument callback into a no-argument action by storing the callback together with a
 * RideEvent2; invoke hands that event to the callback and returns Unit.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final RideEvent2 event;

    public DismissCallbackAction(Function1 callback, RideEvent2 event, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The 0 branch and every other kind make the identical call, so kind has no effect on what
        // happens.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
        }
    }
}

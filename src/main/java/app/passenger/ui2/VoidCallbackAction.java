/*
 * Runs a stored no-argument callback when invoked. The kind decides only whether a null callback
 * is tolerated: kinds 0, 6 and 7 skip a null callback, while kinds 1 to 5 and any other value call
 * it directly. The callback's own return value is discarded and Unit is returned.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoidCallbackAction implements Function0 {
    public final int kind;
    public final Function0 callback;

    /**
     * The callback comes before the kind here. A null callback is valid only with kind 0, 6 or 7.
     */
    public VoidCallbackAction(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                Function0 step = this.callback;
                if (step != null) {
                    step.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // This branch and the ones that follow dereference the callback without a check,
                // so a null callback throws NullPointerException.
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                Function0 step2 = this.callback;
                if (step2 != null) {
                    step2.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                Function0 step3 = this.callback;
                if (step3 != null) {
                    step3.invoke();
                }
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}

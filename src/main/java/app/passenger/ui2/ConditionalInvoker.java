/*
 * Guards an action behind two flags captured at construction: invoking runs the action only when
 * both blocked and busy are false, and it always returns Unit.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0 {
    public final boolean blocked;
    public final boolean busy;
    public final Function0 action;

    public ConditionalInvoker(boolean blocked, boolean busy, Function0 action) {
        this.blocked = blocked;
        this.busy = busy;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        boolean isBlocked = this.blocked;
        if (!isBlocked && !this.busy) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}

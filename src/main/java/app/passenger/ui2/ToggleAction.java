/*
 * Click handler with three behaviours chosen by kind. Kinds 0 and 1 write a fixed payment-method
 * name into a MutableState, but only when active is true. Kind 2 calls a Function1 with the
 * negated active flag.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean active;

    public ToggleAction(Function1 onToggle, boolean active) {
        this.kind = 2;
        this.target = onToggle;
        this.active = active;
    }

    /**
     * The kind must be 0 or 1 here, because any other value reaches the default branch, which
     * casts the MutableState target to Function1.
     */
    public ToggleAction(boolean active, MutableState selectedMethod, int i) {
        this.kind = i;
        this.active = active;
        this.target = selectedMethod;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                if (this.active) {
                    ((MutableState)this.target).setValue("zaincash");
                }
                return Unit.INSTANCE;
            case 1:
                if (this.active) {
                    ((MutableState)this.target).setValue("qicard");
                }
                return Unit.INSTANCE;
            default:
                ((Function1)this.target).invoke(this.active == false);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs exactly one of three no-argument callbacks, chosen by two booleans fixed at construction,
 * and then returns Unit.
 */
package app.ride2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalActionRunner implements Function0 {
    public final boolean isAvailable;
    public final Function0 onUnavailable;
    public final boolean isConfirmed;
    public final Function0 onConfirmed;
    public final Function0 onRejected;

    public ConditionalActionRunner(boolean z, Function0 function0, boolean z2, Function0 function02, Function0 function03) {
        this.isAvailable = z;
        this.onUnavailable = function0;
        this.isConfirmed = z2;
        this.onConfirmed = function02;
        this.onRejected = function03;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // An unavailable flag wins whatever the second flag holds. When available, a false
        // isConfirmed runs onConfirmed and a true one runs onRejected, so (true, false) runs
        // onConfirmed.
        if (this.isAvailable) {
            if (!this.isConfirmed) {
                this.onConfirmed.invoke();
            } else {
                this.onRejected.invoke();
            }
        } else {
            this.onUnavailable.invoke();
        }
        return Unit.INSTANCE;
    }
}

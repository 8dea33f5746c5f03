/*
 * Click callback that, when invoked, writes its captured CancelReasonOption into a shared
 * MutableState, so any composable reading that state sees the new selection.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class OptionSelectAction implements Function0 {
    public final int variant;
    public final CancelReasonOption option;
    public final MutableState selectedState;

    public OptionSelectAction(CancelReasonOption option, MutableState selectedState, int variant) {
        this.variant = variant;
        this.option = option;
        this.selectedState = selectedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every variant writes the same option, so invoking twice just stores it again; the call
        // always returns Unit.
        switch (this.variant) {
            case 0:
                this.selectedState.setValue(this.option);
                return Unit.INSTANCE;
            default:
                this.selectedState.setValue(this.option);
                return Unit.INSTANCE;
        }
    }
}

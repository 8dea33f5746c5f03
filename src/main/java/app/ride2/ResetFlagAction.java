/*
 * Writes FALSE into one shared MutableState when invoked, then returns Unit.
 */
package app.ride2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final int index;
    public final MutableState flagState;

    public ResetFlagAction(int i, MutableState mutableState) {
        this.index = i;
        this.flagState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All four branches perform the same write, so index changes nothing about the result:
        // index 0, 2 or 7 each leave flagState holding FALSE. The state object is shared by
        // reference with whoever passed it in, so they see the change.
        switch (this.index) {
            case 0:
                Boolean valueOf = Boolean.FALSE;
                this.flagState.setValue(valueOf);
                return Unit.INSTANCE;
            case 1:
                Boolean valueOf2 = Boolean.FALSE;
                this.flagState.setValue(valueOf2);
                return Unit.INSTANCE;
            case 2:
                Boolean valueOf3 = Boolean.FALSE;
                this.flagState.setValue(valueOf3);
                return Unit.INSTANCE;
            default:
                Boolean valueOf4 = Boolean.FALSE;
                this.flagState.setValue(valueOf4);
                return Unit.INSTANCE;
        }
    }
}

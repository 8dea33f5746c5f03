package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** A slot of the edit screen (kind 10 the error card, 11 and 12 a dialog's cancel): ProfileEditKt.StateSlot. */
public final class StateSlotContent implements Function2 {
    private final int kind;
    private final MutableState state;

    public StateSlotContent(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ProfileEditKt.StateSlot(kind, state, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }
}

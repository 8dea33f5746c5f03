package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The saved dialog's OK button: ProfileEditKt.CallbackConfirmButton. */
public final class CallbackConfirm implements Function2 {
    private final Function0 onFinished;
    private final MutableState state;
    private final int kind;

    public CallbackConfirm(Function0 onFinished, MutableState state, int kind) {
        this.onFinished = onFinished;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ProfileEditKt.CallbackConfirmButton(onFinished, state, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }
}

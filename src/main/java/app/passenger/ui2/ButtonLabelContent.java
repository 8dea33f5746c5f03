package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The save button's label (RowScope content): ProfileEditKt.SaveButtonLabel. */
public final class ButtonLabelContent implements Function3 {
    private final int kind;
    private final MutableState saving;

    public ButtonLabelContent(int kind, MutableState saving) {
        this.kind = kind;
        this.saving = saving;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ProfileEditKt.SaveButtonLabel(saving, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }
}

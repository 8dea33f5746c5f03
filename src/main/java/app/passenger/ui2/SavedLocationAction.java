/*
 * No-argument action that, when run, passes its captured SavedLocation to the captured callback;
 * both kinds do the same.
 */
package app.passenger.ui2;

import com.seltetix.core.models.SavedLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SavedLocationAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final SavedLocation location;

    public SavedLocationAction(Function1 callback, SavedLocation location, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.location = location;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The location is fixed at construction, so each location needs its own action
                // instance.
                this.callback.invoke(this.location);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.location);
                return Unit.INSTANCE;
        }
    }
}

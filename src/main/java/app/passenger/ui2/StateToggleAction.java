/*
 * Wraps a callback so that running it first writes a value into a shared MutableState and then
 * calls the callback, which therefore already sees the new value. The variant picks the value: 0,
 * 1, 3 and 4 write false, and 2 writes true. Any other variant turns the wrapper into a one-shot
 * guard.
 */
package app.passenger.ui2;

import com.google.android.gms.maps.model.LatLng;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    public final int variant;
    public final Function0 action;
    public final MutableState state;

    public StateToggleAction(Function0 action, MutableState state, int variant) {
        this.variant = variant;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                LatLng latLng = RideScreenKt.defaultLocation;
                this.state.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(true);
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                int i = ProfileComposablesKt.flags;
                this.state.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                Unit result;
                // Runs the action only while the flag is not yet set.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    result = Unit.INSTANCE;
                } else {
                    this.state.setValue(true);
                    this.action.invoke();
                    result = Unit.INSTANCE;
                }
                return result;
        }
    }
}

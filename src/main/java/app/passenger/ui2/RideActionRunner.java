/*
 * Runs a ride action whose behaviour depends on kind. Kinds 0 and 1 come from the first
 * constructor and forward enabled, a String, a Function2 and three states to
 * StringUtils.runRideAction. Kind 2 comes from the second constructor and steps through the ride
 * search flow by checking its states in a fixed order.
 */
package app.passenger.ui2;

import com.seltetix.core.models.Ride;

import app.payment.StringUtils;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class RideActionRunner implements Function0<Unit> {
    public final int kind;
    /**
     * Holds a String for kinds 0 and 1 and a Function0 for kind 2; invoke casts it according to
     * kind.
     */
    public final Object onConfirm;
    public final boolean enabled;
    public final Function onCancel;
    public final MutableState isBusy;
    public final MutableState stateHolder;
    public final MutableState result;

    public RideActionRunner(boolean z, String str, Function2 function2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.kind = i;
        this.enabled = z;
        this.onConfirm = str;
        this.onCancel = function2;
        this.isBusy = mutableState;
        this.stateHolder = mutableState2;
        this.result = mutableState3;
    }

    public RideActionRunner(Ride ride, Function0 function0, boolean z, Function0 function02, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 2;
        this.onConfirm = function0;
        this.enabled = z;
        this.onCancel = function02;
        this.isBusy = mutableState;
        this.stateHolder = mutableState2;
        this.result = mutableState3;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 0:
            case 1:
                StringUtils.runRideAction(this.enabled, (String) this.onConfirm, (Function2) this.onCancel, this.isBusy, this.stateHolder, this.result);
                return Unit.INSTANCE;
            default:
                // The order of checks decides the outcome. If busy is true, onConfirm runs.
                // Otherwise, a step other than SEARCHING is moved to SEARCHING. If the step is
                // already SEARCHING and enabled is true, the result flag is set; if not enabled,
                // onCancel runs. For example, with step CUSTOM_OFFER and not busy, the first call
                // sets SEARCHING and a second call sets the flag or cancels.
                if (((Boolean) this.isBusy.getValue()).booleanValue()) {
                    ((Function0) this.onConfirm).invoke();
                } else if (this.stateHolder.getValue() != RideSearchStep.SEARCHING) {
                    this.stateHolder.setValue(RideSearchStep.SEARCHING);
                } else if (this.enabled) {
                    StringUtils.setFlag(this.result, true);
                } else {
                    ((Function0) this.onCancel).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}

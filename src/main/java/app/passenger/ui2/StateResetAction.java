/*
 * Writes a stored string into one state holder and false into another when invoked. All three kind
 * values perform the same two writes.
 */
package app.passenger.ui2;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class StateResetAction implements Function0 {
    public final int kind;
    public final MutableState $text$delegate;
    public final String $value;
    public final MutableState $vehicleTypes$delegate;

    /**
     * The first state is the text holder and the second is the vehicle-types holder. Passing them
     * in the other order would write a String where a Boolean is expected.
     */
    public StateResetAction(String str, MutableState state, MutableState state2, int i) {
        this.kind = i;
        this.$value = str;
        this.$text$delegate = state;
        this.$vehicleTypes$delegate = state2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState state = this.$vehicleTypes$delegate;
        String str = this.$value;
        MutableState state2 = this.$text$delegate;
        switch (this.kind) {
            case 0:
                LatLng latLng = RideScreenKt.defaultLocation;
                // The text is written before the flag is cleared, so a reader of both sees the new
                // text by the time the flag reads false.
                state2.setValue(str);
                // false is boxed to Boolean, so the holder must accept a Boolean value.
                state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                state2.setValue(str);
                state.setValue(false);
                return Unit.INSTANCE;
            default:
                state2.setValue(str);
                state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}

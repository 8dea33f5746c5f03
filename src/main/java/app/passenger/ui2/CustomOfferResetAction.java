/*
 * Moves a ride search back one step, chosen by mode: 0 selects CUSTOM_OFFER, any other value
 * selects RIDE_TYPE, and either way the second state is cleared to false.
 */
package app.passenger.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CustomOfferResetAction implements Function0 {
    public final int mode;
    public final boolean $isRequest;
    public final MutableState $rideTypeState;
    public final MutableState $flagState;

    public CustomOfferResetAction(boolean $isRequest, MutableState $rideTypeState, MutableState $flagState, int mode) {
        this.mode = mode;
        this.$isRequest = $isRequest;
        this.$rideTypeState = $rideTypeState;
        this.$flagState = $flagState;
    }

    @Override
    public final Object invoke() {
        // When $isRequest is false, no mode touches either state, so the action does nothing
        // outside a request.
        if (this.mode != 0) {
            if (this.$isRequest) {
                this.$rideTypeState.setValue(RideSearchStep.RIDE_TYPE);
                this.$flagState.setValue(false);
            }
        } else if (this.$isRequest) {
            this.$rideTypeState.setValue(RideSearchStep.CUSTOM_OFFER);
            this.$flagState.setValue(false);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Starts selection of one point of the trip by calling RideMapScreen.resetScreen with fifteen
 * captured callbacks, states and a scope, plus a step and stop type chosen by stepIndex. The
 * fifteen captured objects are handed on unchanged and in the same order on every branch. Only the
 * step and stop type vary, and the trailing boolean is false in all three branches.
 */
package app.ride2;

import kotlinx.coroutines.CoroutineScope;
import app.passenger.ui2.RideStep;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StopSelectionAction implements Function0 {
    public final int stepIndex;
    public final Function1 onLocation;
    public final Function1 onAddress;
    public final Function1 onStop;
    public final Function0 onCancel;
    public final Function1 onHint;
    public final Function0 onReset;
    public final Function1 onStepSelect;
    public final Function1 onRetry;
    /**
     * A CoroutineScope, forwarded untouched as the ninth argument of resetScreen.
     */
    public final CoroutineScope locationState;
    public final MutableState pickupState;
    public final MutableState dropState;
    public final Function1 onClear;
    public final Function1 onReview;
    public final Function1 onNote;
    public final Function1 onSelectStop;

    /**
     * stepIndex is the last parameter but is stored first. The other fifteen are stored in the
     * order resetScreen later receives them.
     */
    public StopSelectionAction(Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function1 function14, Function0 function02, Function1 function15, Function1 function16, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, Function1 function17, Function1 function18, Function1 function19, Function1 function110, int i) {
        this.stepIndex = i;
        this.onLocation = function1;
        this.onAddress = function12;
        this.onStop = function13;
        this.onCancel = function0;
        this.onHint = function14;
        this.onReset = function02;
        this.onStepSelect = function15;
        this.onRetry = function16;
        this.locationState = coroutineScope;
        this.pickupState = mutableState;
        this.dropState = mutableState2;
        this.onClear = function17;
        this.onReview = function18;
        this.onNote = function19;
        this.onSelectStop = function110;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 maps to SELECT_PICKUP with PICKUP, and index 1 maps to SELECT_DROP with DROP.
        // Every other index, negative ones included, reuses SELECT_DROP but with STOP. An
        // intermediate stop and a drop therefore share the step value and differ only in StopType.
        switch (this.stepIndex) {
            case 0:
                RideStep step = RideStep.SELECT_PICKUP;
                StopType stopType = StopType.PICKUP;
                RideMapScreen.resetScreen(this.onLocation, this.onAddress, this.onStop, this.onCancel, this.onHint, this.onReset, this.onStepSelect, this.onRetry, this.locationState, this.pickupState, this.dropState, this.onClear, this.onReview, this.onNote, this.onSelectStop, step, stopType, false);
                return Unit.INSTANCE;
            case 1:
                RideStep step2 = RideStep.SELECT_DROP;
                StopType stopType2 = StopType.DROP;
                RideMapScreen.resetScreen(this.onLocation, this.onAddress, this.onStop, this.onCancel, this.onHint, this.onReset, this.onStepSelect, this.onRetry, this.locationState, this.pickupState, this.dropState, this.onClear, this.onReview, this.onNote, this.onSelectStop, step2, stopType2, false);
                return Unit.INSTANCE;
            default:
                RideStep step3 = RideStep.SELECT_DROP;
                StopType stopType3 = StopType.STOP;
                RideMapScreen.resetScreen(this.onLocation, this.onAddress, this.onStop, this.onCancel, this.onHint, this.onReset, this.onStepSelect, this.onRetry, this.locationState, this.pickupState, this.dropState, this.onClear, this.onReview, this.onNote, this.onSelectStop, step3, stopType3, false);
                return Unit.INSTANCE;
        }
    }
}

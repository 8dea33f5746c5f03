/*
 * Resets a booking form by calling each stored callback once, in a fixed order, with fixed values.
 * Processing, loading and error get false, text and query get empty strings, the selection gets
 * null, the step becomes SELECT_DROP and the stop type becomes STOP, and the last three callbacks
 * get true.
 */
package app.ride2;

import app.passenger.ui2.RideStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ResetFormAction implements Function0 {
    public final Function1 onProcessingChanged;
    public final Function1 onLoadingChanged;
    public final Function1 onErrorChanged;
    public final Function1 onTextChanged;
    public final Function0 onClear;
    public final Function0 onReset;
    public final Function1 onSelectionCleared;
    public final Function1 onQueryChanged;
    public final Function1 onSelectionChanged;
    public final Function1 onStopChanged;
    public final Function1 onSuccess;
    public final Function1 onConfirmed;
    public final Function1 onDismissed;
    /**
     * Shared state that invoke writes directly rather than through a callback.
     */
    public final MutableState stateHolder;

    public ResetFormAction(Function1 onProcessingChanged, Function1 onLoadingChanged, Function1 onErrorChanged, Function1 onTextChanged, Function0 onClear, Function0 onReset, Function1 onSelectionCleared, Function1 onQueryChanged, Function1 onSelectionChanged, Function1 onStopChanged, Function1 onSuccess, Function1 onConfirmed, Function1 onDismissed, MutableState stateHolder) {
        this.onProcessingChanged = onProcessingChanged;
        this.onLoadingChanged = onLoadingChanged;
        this.onErrorChanged = onErrorChanged;
        this.onTextChanged = onTextChanged;
        this.onClear = onClear;
        this.onReset = onReset;
        this.onSelectionCleared = onSelectionCleared;
        this.onQueryChanged = onQueryChanged;
        this.onSelectionChanged = onSelectionChanged;
        this.onStopChanged = onStopChanged;
        this.onSuccess = onSuccess;
        this.onConfirmed = onConfirmed;
        this.onDismissed = onDismissed;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        this.onProcessingChanged.invoke(bool);
        // Set between the processing and loading updates, so anything reading it sees true before
        // the rest of the reset has run.
        this.stateHolder.setValue(Boolean.TRUE);
        this.onLoadingChanged.invoke(bool);
        this.onErrorChanged.invoke(bool);
        this.onTextChanged.invoke("");
        // The two no-argument callbacks run after the text is emptied and before the selection is
        // cleared.
        this.onClear.invoke();
        this.onReset.invoke();
        this.onSelectionCleared.invoke(null);
        this.onQueryChanged.invoke("");
        RideStep rideStep = RideStep.SELECT_DROP;
        this.onSelectionChanged.invoke(rideStep);
        StopType stopType = StopType.STOP;
        this.onStopChanged.invoke(stopType);
        Boolean bool2 = Boolean.TRUE;
        this.onSuccess.invoke(bool2);
        this.onConfirmed.invoke(bool2);
        this.onDismissed.invoke(bool2);
        // Returns Unit.INSTANCE on every call; an exception from any callback stops the sequence,
        // and the callbacks after it are not run.
        return Unit.INSTANCE;
    }
}

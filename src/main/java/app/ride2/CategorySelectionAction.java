/*
 * A no-argument callback that, depending on an int mode fixed at construction, pushes one pair of
 * values into two single-argument callbacks, always first callback then second, and returns Unit.
 */
package app.ride2;

import app.passenger.ui2.RideStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategorySelectionAction implements Function0 {
    public final int mode;
    public final Function1 onStepChange;
    public final Function1 onValueChange;

    public CategorySelectionAction(Function1 function1, Function1 function12, int i) {
        this.mode = i;
        this.onStepChange = function1;
        this.onValueChange = function12;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 clears, sending null to the first callback and an empty string to the second.
        // Mode 1 sends SELECT_CATEGORY, then TRUE. Every other value, negative ones included,
        // falls to the default and sends FALSE to the first callback and REVIEW_TRIP to the
        // second.
        switch (this.mode) {
            case 0:
                this.onStepChange.invoke(null);
                this.onValueChange.invoke("");
                return Unit.INSTANCE;
            case 1:
                RideStep step = RideStep.SELECT_CATEGORY;
                this.onStepChange.invoke(step);
                Boolean obj = Boolean.TRUE;
                this.onValueChange.invoke(obj);
                return Unit.INSTANCE;
            default:
                Boolean obj2 = Boolean.FALSE;
                this.onStepChange.invoke(obj2);
                RideStep step2 = RideStep.REVIEW_TRIP;
                this.onValueChange.invoke(step2);
                return Unit.INSTANCE;
        }
    }
}

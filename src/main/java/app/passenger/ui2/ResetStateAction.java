/*
 * A zero-argument callback that updates four captured states. classId 0 empties the stops, clears
 * the selected stop and point type, and sets the step to an empty string. Any other classId sets
 * the first state to false and, when the second holds true, sets the point type to DROP and the
 * step to SELECT_DROP.
 */
package app.passenger.ui2;

import app.ride2.StopType;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int classId;
    public final MutableState selectedStop;
    public final MutableState step;
    public final MutableState stops;
    public final MutableState pointType;

    /**
     * The field names follow the classId 0 use; for other classIds, stops and selectedStop hold
     * Booleans instead.
     */
    public ResetStateAction(MutableState stops, MutableState selectedStop, MutableState pointType, MutableState step, int classId) {
        this.classId = classId;
        this.stops = stops;
        this.selectedStop = selectedStop;
        this.pointType = pointType;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                EmptyList empty = EmptyList.INSTANCE;
                this.stops.setValue(empty);
                this.selectedStop.setValue(null);
                this.pointType.setValue(null);
                // This branch stores an empty string in step while the other stores a RideStep, so
                // any reader of step must handle both.
                this.step.setValue("");
                return Unit.INSTANCE;
            }
            default:
                this.stops.setValue(Boolean.FALSE);
                // Unboxing throws if selectedStop holds null, so in this branch it must hold a
                // Boolean.
                if ((Boolean) this.selectedStop.getValue()) {
                    StopType drop = StopType.DROP;
                    this.pointType.setValue(drop);
                    RideStep selectDrop = RideStep.SELECT_DROP;
                    this.step.setValue(selectDrop);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs vertical drag detection inside a pointer-input scope and wires the gesture callbacks to two
 * captured MutableStates. kind picks one of three callback sets. Each set passes four callback
 * objects to detectVerticalDragGestures, and the drag-end handler, a RideStateAction, receives
 * both states plus a different int in each branch. The handler suspends until detection returns.
 */
package app.passenger.ui2;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputScope;

/**
 * Pointer input handlers; {@code kind} selects which set of gesture callbacks is attached
 * to the captured states.
 */
public final class PointerInputLambda implements PointerInputEventHandler {

    /**
     * Primary state participating in the gesture.
     */
    public final MutableState startState;

    /**
     * Secondary state passed to the gesture callbacks.
     */
    public final MutableState endState;

    /**
     * 0 and 1 select their own branches; any other value uses the third callback set.
     */
    public final int kind;

    public PointerInputLambda(MutableState startState, MutableState endState, int kind) {
        this.kind = kind;
        this.startState = startState;
        this.endState = endState;
    }

    @Override
    public Object invoke(PointerInputScope scope, Continuation continuation) {
        Object result;
        MutableState start;
        switch (kind) {
            case 0:
                start = this.startState;
                // In this set the cancel callback is StateResetLambda kind 15, which writes 0.0f
                // into the start state.
                result = DragGestureDetectorKt.detectVerticalDragGestures(scope, new ValueSetterLambda(0, start), new RideStateAction(start, this.endState, 4), new StateResetLambda(15, start), new StateChangeLambda(0, start), continuation);
                // COROUTINE_SUSPENDED is passed back unchanged so the coroutine machinery can
                // resume later; any completed result is replaced by Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            case 1:
                start = this.startState;
                result = DragGestureDetectorKt.detectVerticalDragGestures(scope, new StateSetter2(25, start), new RideStateAction(start, this.endState, 8), new ToggleAction2(2, start), new StateChangeLambda(1, start), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            default:
                start = this.startState;
                result = DragGestureDetectorKt.detectVerticalDragGestures(scope, new FlagSetter(24, start), new RideStateAction(start, this.endState, 12), new ToggleStateAction(8, start), new StateChangeLambda(2, start), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
        }
    }
}

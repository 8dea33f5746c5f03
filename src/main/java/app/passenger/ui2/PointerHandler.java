/*
 * Pointer input handler that, on each invoke, builds a fresh MarkerTapAction from the captured
 * items, radius and keyboard controller. It then makes a call with the pointer scope, that action
 * and the continuation. If that call suspends, the suspension marker is passed back; otherwise it
 * returns Unit.
 */
package app.passenger.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerHandler implements PointerInputEventHandler {
    public final List $items;
    public final int $radius;
    /**
     * Software keyboard controller handed to each MarkerTapAction.
     */
    public final androidx.compose.ui.platform.SoftwareKeyboardController $onMarkerTap;

    public PointerHandler(List items, int radius, androidx.compose.ui.platform.SoftwareKeyboardController onMarkerTap) {
        this.$items = items;
        this.$radius = radius;
        this.$onMarkerTap = onMarkerTap;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        int radius = this.$radius;
        androidx.compose.ui.platform.SoftwareKeyboardController onMarkerTap = this.$onMarkerTap;
        List items = this.$items;
        // A new action, with 1 as its last argument, is built on every invoke from the captured
        // values.
        Object result = A.M1_2.d(pointerInputScope, null, new MarkerTapAction(items, radius, onMarkerTap, 1),
                continuation, 7);
        // Returning COROUTINE_SUSPENDED lets the caller's coroutine suspend; any other result
        // means the call finished, so Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

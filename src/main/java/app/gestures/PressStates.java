package app.gestures;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * Readable name the callers give foundation's PressInteractionKt as the Compose compiler calls it:
 * collectPressed is collectIsPressedAsState.
 */
public final class PressStates {
    public static State<Boolean> collectPressed(InteractionSource interactionSource, Composer composer, int changed) {
        return PressInteractionKt.collectIsPressedAsState(interactionSource, composer, changed);
    }
}

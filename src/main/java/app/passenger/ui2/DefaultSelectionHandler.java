/*
 * Stores an int kind and implements DisposableEffectResult with an empty dispose, so removing the
 * effect releases nothing.
 */
package app.passenger.ui2;

import androidx.compose.runtime.DisposableEffectResult;

public final class DefaultSelectionHandler implements DisposableEffectResult {
    public final int kind;

    public DefaultSelectionHandler(int i) {
        this.kind = i;
    }

    private void onAttach() {
    }

    private void onDetach() {
    }

    private void onRelease() {
    }

    @Override
    public final void dispose() {
    }
}

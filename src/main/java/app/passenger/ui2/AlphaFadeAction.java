/*
 * No-argument callback that makes a map view fully visible. On each invoke it writes true into the
 * shared visibility state and sets the view's alpha to 1. The variant fixed at construction picks
 * a switch branch, but every branch, including the default for numbers other than 0 to 3, does
 * those same two steps and returns Unit.
 */
package app.passenger.ui2;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import org.maplibre.android.maps.MapView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class AlphaFadeAction implements Function0 {
    public final int $variant;
    public final MapView $view;
    /**
     * Compose state shared with whoever built this action; invoke writes true into it, so readers
     * of that state see the change.
     */
    public final MutableState $visible$delegate;

    public AlphaFadeAction(MapView view, MutableState visibleState, int variant) {
        this.$variant = variant;
        this.$view = view;
        this.$visible$delegate = visibleState;
    }

    @Override
    public final Object invoke() {
        View view = this.$view;
        MutableState visibleState = this.$visible$delegate;
        // The outcome does not depend on the variant, because each case body does the same work.
        switch (this.$variant) {
            case 0:
                {
                    LatLng center = PassengerMapKt.defaultCenter;
                    visibleState.setValue(Boolean.TRUE);
                    view.setAlpha(1.0F);
                    return Unit.INSTANCE;
                }
            case 1:
                visibleState.setValue(Boolean.TRUE);
                view.setAlpha(1.0F);
                return Unit.INSTANCE;
            case 2:
                visibleState.setValue(Boolean.TRUE);
                view.setAlpha(1.0F);
                return Unit.INSTANCE;
            case 3:
                visibleState.setValue(Boolean.TRUE);
                view.setAlpha(1.0F);
                return Unit.INSTANCE;
            default:
                visibleState.setValue(Boolean.TRUE);
                view.setAlpha(1.0F);
                return Unit.INSTANCE;
        }
    }
}

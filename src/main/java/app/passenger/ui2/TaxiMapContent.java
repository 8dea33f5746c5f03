/*
 * Recomposition callback that re-runs HistoryScreens.historyContent with values captured at
 * construction: the content state, three lists, a connection flag, a margin, six event callbacks
 * and two changed masks. Invoke first casts the composer and turns both masks into flags. It then
 * passes every captured value through unchanged, in constructor order.
 */
package app.passenger.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TaxiMapContent implements Function2 {
    public final ContentState $contentState;
    public final List $history;
    public final List $rideMarkers;
    public final List $pulses;
    public final boolean $connected;
    public final float $margin;
    public final Function0 $onLayoutReady;
    public final Function1 $onStableCameraIdle;
    public final Function1 $onStableCameraMove;
    public final Function1 $onUserGesture;
    public final Function1 $onMapTap;
    public final Function1 $onMarkerDrag;
    /**
     * A second changed mask goes with the first; both are turned into separate flags arguments for
     * historyContent.
     */
    public final int $$changed;
    public final int $$changed1;

    public TaxiMapContent(ContentState contentState, List history, List rideMarkers, List pulses, boolean connected,
            float margin, Function0 onLayoutReady, Function1 onStableCameraIdle, Function1 onStableCameraMove,
            Function1 onUserGesture, Function1 onMapTap, Function1 onMarkerDrag, int changed, int changed1) {
        this.$contentState = contentState;
        this.$history = history;
        this.$rideMarkers = rideMarkers;
        this.$pulses = pulses;
        this.$connected = connected;
        this.$margin = margin;
        this.$onLayoutReady = onLayoutReady;
        this.$onStableCameraIdle = onStableCameraIdle;
        this.$onStableCameraMove = onStableCameraMove;
        this.$onUserGesture = onUserGesture;
        this.$onMapTap = onMapTap;
        this.$onMarkerDrag = onMarkerDrag;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument must be an Integer; it is unboxed and discarded, so only the
        // captured masks shape the flags.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Only the first mask gets its lowest bit set before updateChangedFlags; the second passes
        // through updateChangedFlags without that bit added.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        HistoryScreens.historyContent(this.$contentState, this.$history, this.$rideMarkers, this.$pulses,
                this.$connected, this.$margin, this.$onLayoutReady, this.$onStableCameraIdle,
                this.$onStableCameraMove, this.$onUserGesture, this.$onMapTap, this.$onMarkerDrag, composer, flags,
                flags1);
        return Unit.INSTANCE;
    }
}

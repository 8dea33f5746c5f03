/*
 * Holds the arguments of one RideComposables.FareSection call so the Compose runtime can replay
 * it. When invoke receives the Composer, it re-issues that call with the stored values unchanged.
 */
package app.ride2;

import androidx.compose.ui.graphics.painter.Painter;
import payment.RideComposables;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FareSectionComposable implements Function2 {
    public final String title;
    public final Painter rideOption;
    public final long etaMillis;
    public final String subtitle;
    public final long durationMillis;
    public final long timeoutMillis;
    public final Function0 onAction;
    public final int changedFlags;

    public FareSectionComposable(String str, Painter painter, long j, String str2, long j2, long j3, Function0 function0, int i) {
        this.title = str;
        this.rideOption = painter;
        this.etaMillis = j;
        this.subtitle = str2;
        this.durationMillis = j2;
        this.timeoutMillis = j3;
        this.onAction = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        String str = this.title;
        Painter painter = this.rideOption;
        long j = this.etaMillis;
        String str2 = this.subtitle;
        long j2 = this.durationMillis;
        long j3 = this.timeoutMillis;
        Function0 function0 = this.onAction;
        // The stored flags get bit 0 set before updateChangedFlags. Compose treats that bit as a
        // force marker, so the replay does not skip on unchanged inputs. A stored 0b100 enters as
        // 0b101.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // obj must be the Composer; any other type makes this cast throw ClassCastException.
        RideComposables.FareSection(str, painter, j, str2, j2, j3, function0, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

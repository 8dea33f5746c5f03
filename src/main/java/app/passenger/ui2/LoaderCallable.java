/*
 * Produces on each call either a marker icon or a launched action, chosen by id. Ids 0 and 1
 * return a trip-info icon built from the ETA's time and distance text when one is present,
 * otherwise a plain pickup or drop-off icon of the given size; any other id wraps the PagerState
 * and size in a SuspendedActionRunner, hands it with the scope to G7.O_2.n and returns Unit.
 */
package app.passenger.ui2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;

public final class LoaderCallable implements Function0 {

    public final int id;
    public final Object subject;
    /**
     * Icon size for ids 0 and 1; for other ids it is passed on to SuspendedActionRunner with the
     * PagerState.
     */
    public final int size;
    public final Object target;

    /**
     * subject and target change type with id: a MapMarkerEta and a Context for the icon ids, and a
     * scope plus a PagerState for the rest.
     */
    public LoaderCallable(Object subject, int size, int id, Object target) {
        this.id = id;
        this.subject = subject;
        this.target = target;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                MapMarkerEta matchedDriver = (MapMarkerEta) this.subject;
                int size = this.size;
                Context context = (Context) this.target;
                // A null ETA falls back to the plain pickup icon; case 1 differs only in falling
                // back to the drop-off icon.
                if (matchedDriver != null) {
                    return MarkerIcons.buildTripInfoIcon(context, size, matchedDriver.timeText, matchedDriver.distanceText);
                }
                return MarkerIcons.getPickupIcon(context, size);
            case 1:
                MapMarkerEta matchedDriver2 = (MapMarkerEta) this.subject;
                int size2 = this.size;
                Context context2 = (Context) this.target;
                if (matchedDriver2 != null) {
                    return MarkerIcons.buildTripInfoIcon(context2, size2, matchedDriver2.timeText, matchedDriver2.distanceText);
                }
                return MarkerIcons.getDropoffIcon(context2, size2);
            default:
                SuspendedActionRunner runner = new SuspendedActionRunner((PagerState) this.target, this.size, null);
                G7.O_2.n((CoroutineScope) this.subject, null, null, runner, 3);
                return Unit.INSTANCE;
        }
    }
}

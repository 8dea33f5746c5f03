/*
 * Stores the arguments of one AddressNormalizer.ActivityTimelineItem call so the call can be run
 * again later with a Composer. invoke casts its first argument to Composer, unboxes the second and
 * ignores it, then calls ActivityTimelineItem with the stored values and an adjusted changed mask.
 */
package app.passenger.ui2;

import app.payment.AddressNormalizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActivityTimelineBinder implements Function2 {
    public final String $title;
    public final String $description;
    public final String $declination;
    public final long $connection;
    public final long $edge;
    public final Function0<Unit> $onClick;
    public final int $$changed;

    public ActivityTimelineBinder(String title, String description, String declination, long connection, long edge, Function0 onClick, int changed) {
        this.$title = title;
        this.$description = description;
        this.$declination = declination;
        this.$connection = connection;
        this.$edge = edge;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set in the stored mask before it goes through updateChangedFlags; for example,
        // a stored 6 (binary 110) becomes 7 (binary 111).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AddressNormalizer.ActivityTimelineItem(this.$title, this.$description, this.$declination, this.$connection, this.$edge, this.$onClick, composer, changed);
        return Unit.INSTANCE;
    }
}

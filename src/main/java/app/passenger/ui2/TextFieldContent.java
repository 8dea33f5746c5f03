/*
 * Calls FareCalculator.TextFieldRow again with a stored title, enabled flag, two strings and
 * value-change callback each time it is invoked with a Composer. Bit 0 of the stored changed mask
 * is set before updateChangedFlags. The static content field holds a ComposableLambda read from
 * ThemeKeys2 when the class initializes.
 */
package app.passenger.ui2;

import app.payment.FareCalculator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldContent implements Function2 {
    /** The description field's label (RideCardContent kind 1, the complaint's fields). */
    public static final ComposableLambda content = ThemeKeys2.complaintsDescriptionLabel;

    public final String $title;
    public final boolean $enabled;
    public final String $res;
    public final String $painter;
    /**
     * Handed to TextFieldRow unchanged; this class never calls it.
     */
    public final Function1<String, Unit> $onValueChange;
    public final int $$changed;

    public TextFieldContent(String title, boolean enabled, String res, String painter, Function1 onValueChange, int changed) {
        this.$title = title;
        this.$enabled = enabled;
        this.$res = res;
        this.$painter = painter;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // $res and $painter are both Strings, so swapping them would still compile but would send
        // each value to the wrong parameter.
        FareCalculator.TextFieldRow(this.$title, this.$enabled, this.$res, this.$painter, this.$onValueChange, composer, changed);
        return Unit.INSTANCE;
    }
}

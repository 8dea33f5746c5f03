/*
 * Recomposition callback that re-runs one of two address composables with a tag, click handler,
 * modifier and enabled flag captured at construction. Which constructor is used fixes the variant:
 * the (tag, modifier, enabled) order gives variant 1, which calls addressSearch, and the (tag,
 * enabled, modifier) order gives variant 0, which calls addressPicker. Both branches pass the same
 * captured values in the same order.
 */
package app.passenger.ui2;

import app.payment.AddressNormalizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeBlockAction implements Function2 {
    public final int $variant;
    public final String $tag;
    public final Modifier $state;
    public final boolean $enabled;
    public final Function0 $onClick;
    /**
     * Changed mask captured when the callback was built and reused on every re-run.
     */
    public final int $$changed;

    public ComposeBlockAction(String tag, Modifier modifier, boolean enabled, Function0 onClick, int changed) {
        this.$variant = 1;
        this.$tag = tag;
        this.$state = modifier;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    public ComposeBlockAction(String tag, boolean enabled, Modifier modifier, Function0 onClick, int changed) {
        this.$variant = 0;
        this.$tag = tag;
        this.$enabled = enabled;
        this.$state = modifier;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Variant 0 calls addressPicker; any other value calls addressSearch.
        switch (this.$variant) {
            case 0:
                {
                    // The second argument must be an Integer or the cast fails, but its value is
                    // ignored; only the captured mask feeds the flags.
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // The captured mask with its lowest bit set goes through updateChangedFlags,
                    // and the result becomes the composable's flags argument.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    AddressNormalizer.addressPicker(flags, composer, this.$tag, this.$onClick, this.$state,
                            this.$enabled);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    AddressNormalizer.addressSearch(flags, composer, this.$tag, this.$onClick, this.$state,
                            this.$enabled);
                    return Unit.INSTANCE;
                }
        }
    }
}

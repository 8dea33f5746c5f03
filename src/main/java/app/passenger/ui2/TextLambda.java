/*
 * Re-enters one of three text composables from AddressNormalizer with four captured strings. The
 * composable is chosen by a variant number, and the stored change mask is forwarded with its
 * lowest bit set.
 */
package app.passenger.ui2;

import app.payment.AddressNormalizer;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLambda implements Function2<Composer, Integer, Unit> {
    public final String $hint;
    public final String $label;
    public final int $tmp;
    public final String $title;
    public final String $value;
    public final int $$changed;

    /**
     * The strings go to title, value, label and hint in that order; the mask comes fifth and the
     * variant sixth.
     */
    public TextLambda(String str, String str2, String str3, String str4, int i, int i2) {
        this.$tmp = i2;
        this.$title = str;
        this.$value = str2;
        this.$label = str3;
        this.$hint = str4;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int i = this.$tmp;
        Composer composer2 = composer;
        num.intValue();
        // 0 selects TitledText, 1 LabeledText and anything else HintedText, and all three receive
        // the strings in the same order.
        switch (i) {
            case 0:
                // A stored mask of 0 becomes 1 before normalisation, so the re-entered call is
                // forced.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AddressNormalizer.TitledText(this.$title, this.$value, this.$label, this.$hint, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AddressNormalizer.LabeledText(this.$title, this.$value, this.$label, this.$hint, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AddressNormalizer.HintedText(this.$title, this.$value, this.$label, this.$hint, composer2, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}

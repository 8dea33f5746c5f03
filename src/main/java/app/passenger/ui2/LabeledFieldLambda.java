/*
 * Stores every argument of AddressNormalizer.labeledFieldContent at construction. When invoked
 * with a composer, it calls that method again with the same values in the same order, plus the
 * composer and updated flags. The second invoke argument must be an Integer for the cast to pass,
 * though its value is not used.
 */
package app.passenger.ui2;

import app.payment.AddressNormalizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabeledFieldLambda implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Modifier modifier;
    public final ImageVector style;
    public final long color;
    public final boolean singleLine;
    public final Function0 onClick;
    public final int changed;

    public LabeledFieldLambda(String label, boolean enabled, Modifier modifier, ImageVector style, long color, boolean singleLine, Function0 onClick, int changed) {
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.singleLine = singleLine;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Only the stored flags are adjusted: changed | 1 goes through updateChangedFlags, so a
        // stored 0 arrives as updateChangedFlags(1).
        AddressNormalizer.labeledFieldContent(this.label, this.enabled, this.modifier, this.style, this.color, this.singleLine, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Stores a label, a click callback, an enabled flag and a changed mask, and on invoke renders one
 * of four row composables with them, chosen by kind. Kinds 0, 1 and 2 go to clickableRow,
 * OptionRows.optionRow and AddressNormalizer.addressRow. Any other kind, including 3 from the
 * four-argument constructor, falls through to ActionRouter.actionRow. Every path passes its
 * arguments in the same order: flags, composer, label, callback, enabled.
 */
package app.passenger.ui2;

import app.payment.ActionRouter;
import app.payment.AddressNormalizer;
import app.payment.ComposeUtilsKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DialogContent2 implements Function2 {
    public final int kind;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * Takes kind explicitly, so callers can pick any row type; a value outside 0 to 2 behaves like
     * 3.
     */
    public DialogContent2(final int changedFlags, final int kind, final String label, final Function0 onClick, final boolean enabled) {
        this.kind = kind;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind at 3, which matches no case, so instances built here always reach actionRow.
     */
    public DialogContent2(final String label, final Function0 onClick, final boolean enabled, final int changedFlags) {
        this.kind = 3;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        switch (kind) {
            case 0: {
                final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final String label = this.label;
                final boolean enabled = this.enabled;
                ComposeUtilsKt.clickableRow(flags, composer, label, this.onClick, enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                final int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final String label2 = this.label;
                final boolean enabled2 = this.enabled;
                OptionRows.optionRow(flags2, composer, label2, this.onClick, enabled2);
                return Unit.INSTANCE;
            }
            case 2: {
                final int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final String label3 = this.label;
                final boolean enabled3 = this.enabled;
                AddressNormalizer.addressRow(flags3, composer, label3, this.onClick, enabled3);
                return Unit.INSTANCE;
            }
        }
        // Fallback for every kind other than 0, 1 and 2; it ORs bit 0 into the changed mask
        // exactly as the numbered cases do.
        ActionRouter.actionRow(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), composer, this.label, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}

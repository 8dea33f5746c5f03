/*
 * Deferred call that redraws one ride type card by forwarding its captured title, enabled and
 * selected flags, modifier and click handler to RideTypeCardKt.RideTypeCard.
 */
package app.passenger.ui2;

import payment.RideTypeCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideTypeCardContent implements Function2 {
    public final String title;
    public final boolean enabled;
    public final Modifier style;
    public final boolean selected;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Passed to RideTypeCard as its last argument exactly as stored, unlike changedFlags.
     */
    public final int extraFlags;

    public RideTypeCardContent(String title, boolean enabled, Modifier style, boolean selected, Function0 onClick, int changedFlags, int extraFlags) {
        this.title = title;
        this.enabled = enabled;
        this.style = style;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String title = this.title;
        boolean enabled = this.enabled;
        Modifier style = this.style;
        boolean selected = this.selected;
        Function0 onClick = this.onClick;
        int changedFlags = this.changedFlags;
        // Bit 0 is ORed into changedFlags before updateChangedFlags, so 2 becomes 3 and 3 stays 3;
        // the flags come from the object, so every invocation sends the same base value.
        RideTypeCardKt.RideTypeCard(title, enabled, style, selected, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}

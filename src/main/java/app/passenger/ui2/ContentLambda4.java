/*
 * Re-invokes one of two settings-row composables as a Compose restart lambda taking (Composer,
 * Integer), using arguments captured at construction. The constructor chosen fixes kind. The
 * ImageVector form sets 0 and redraws ProfileComposablesKt.SwitchSettingsRow, while the Function0
 * form sets 1 and redraws FareCalculator.drawToggleRow. Both forms share the same fields, so
 * onClick and callback hold different types depending on kind and are cast back in invoke. The
 * incoming Integer is only unboxed; the flags passed on come from the captured ints.
 */
package app.passenger.ui2;

import app.payment.FareCalculator;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambdas for setting rows; {@code kind} selects the switch row or the toggle row.
 */
public final class ContentLambda4 implements Function2 {

    /**
     * Primary row label.
     */
    public final String title;

    /**
     * Passed unchanged as the enabled argument of either row.
     */
    public final boolean enabled;

    /**
     * Row icon for the switch row, click callback for the toggle row.
     */
    public final Object onClick;

    /**
     * Change callback for the switch row, second callback for the toggle row.
     */
    public final Function callback;

    /**
     * For kind 0 this is handed through as the trailing defaults argument; for kind 1 it is the
     * value combined with the lowest bit.
     */
    public final int changedFlags;

    /**
     * Secondary row label.
     */
    public final String subtitle;

    /**
     * For kind 0 this is the value combined with the lowest bit; for kind 1 it goes in as
     * drawToggleRow's first argument, so the two int fields swap roles between the forms.
     */
    public final int otherFlags;

    /**
     * Selects between the switch row and the toggle row content.
     */
    public final int kind;

    public ContentLambda4(
            int otherFlags,
            boolean enabled,
            String title,
            String subtitle,
            Function0 onClick,
            Function0 callback,
            int changedFlags
    ) {
        this.kind = 1;
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    public ContentLambda4(
            ImageVector icon,
            String title,
            boolean enabled,
            Function1 callback,
            String subtitle,
            int otherFlags,
            int changedFlags
    ) {
        this.kind = 0;
        this.onClick = icon;
        this.title = title;
        this.enabled = enabled;
        this.callback = callback;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0 takes the toggle-row branch; the constructors only ever set 0 or
        // 1.
        switch (kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // Example: otherFlags 6 becomes 7 here, because the lowest bit is ORed in before
                // updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.otherFlags | 1);
                ImageVector icon = (ImageVector)this.onClick;
                String currentSubtitle = this.subtitle;
                int defaults = this.changedFlags;
                ProfileComposablesKt.SwitchSettingsRow(icon, this.title, this.enabled, (Function1)this.callback, currentSubtitle, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FareCalculator.drawToggleRow(this.otherFlags, this.enabled, this.title, this.subtitle, (Function0)this.onClick, (Function0)this.callback, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}

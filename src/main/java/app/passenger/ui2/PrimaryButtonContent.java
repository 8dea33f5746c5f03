/*
 * Captures every argument of FormScreens.actionPanel, including a list of items, a content
 * function and two flag masks, and replays that call when invoked with a Composer. The integer
 * second argument is only unboxed, and its value is ignored.
 */
package app.passenger.ui2;

import java.util.List;

import androidx.compose.runtime.Composer;
import widgets.FormScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PrimaryButtonContent implements Function2 {
    public final String title;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean loading;
    public final boolean visible;
    public final String subtitle;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final Function0 onDismiss;
    /**
     * Handed to actionPanel by reference; this holder neither reads nor changes the list.
     */
    public final List items;
    public final Function1 content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameters appear in actionPanel's order, so invoke forwards the fields one for one.
     */
    public PrimaryButtonContent(String title, Function1 onValueChange, Function0 onClick, boolean enabled, boolean loading, boolean visible, String subtitle, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, Function0 onDismiss, List items, Function1 content, int changedFlags, int defaultFlags) {
        this.title = title;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.enabled = enabled;
        this.loading = loading;
        this.visible = visible;
        this.subtitle = subtitle;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onDismiss = onDismiss;
        this.items = items;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The changed mask gets bit 0 ORed in, while the default mask goes through
        // updateChangedFlags with no bit added; both are actionPanel's last two arguments.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        final int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        FormScreens.actionPanel(this.title, this.onValueChange, this.onClick, this.enabled, this.loading, this.visible, this.subtitle, this.onPrimary, this.onSecondary, this.onTertiary, this.onDismiss, this.items, this.content, composer, flags, flags2);
        return Unit.INSTANCE;
    }
}

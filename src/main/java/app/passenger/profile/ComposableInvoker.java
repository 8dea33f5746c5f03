/*
 * Holds the sixteen values of one ButtonUi.Button call and replays that call when invoked with a
 * Composer, returning Unit. Label, click handler, modifier, enabled and selected state, variant,
 * elevation, shape, three colors, text style and font weight are forwarded in that order. The last
 * three ints are the call's flag words.
 */
package app.passenger.profile;

import app.components.ButtonUi;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableInvoker implements Function2 {
    public final Color trailing;
    public final Shape shape;
    public final Function0 onClick;
    public final FontWeight composerState;
    public final float elevation;
    public final String label;
    public final Color trailingIcon;
    public final ButtonVariant style;
    public final Modifier modifier;
    /**
     * First changed mask, and the only one that gets bit 0 set in invoke.
     */
    public final int changedFlags;
    public final TextStyle theme;
    public final Color leading;
    public final boolean selected;
    /**
     * Second changed mask, covering the parameters beyond those the first int encodes. It goes
     * through updateChangedFlags without the extra bit.
     */
    public final int changedFlags2;
    public final int defaultBits;
    public final boolean enabled;

    public ComposableInvoker(String label, Function0 onClick, Modifier modifier, boolean enabled, boolean selected, ButtonVariant style, float elevation, Shape shape, Color leading, Color trailing, Color trailingIcon, TextStyle theme, FontWeight composerState, int changedFlags, int changedFlags2, int defaultBits) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.style = style;
        this.elevation = elevation;
        this.shape = shape;
        this.leading = leading;
        this.trailing = trailing;
        this.trailingIcon = trailingIcon;
        this.theme = theme;
        // Holds a FontWeight, passed as the thirteenth argument just before the Composer.
        this.composerState = composerState;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultBits = defaultBits;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object changed) {
        int flags = this.changedFlags;
        int flags2 = this.changedFlags2;
        // The argument order must match Button's signature exactly: the font weight, then the
        // Composer, then both updated masks, then defaultBits passed raw. Only flags gets the
        // extra bit; for example, flags 4 and flags2 4 become updateChangedFlags(5) and
        // updateChangedFlags(4).
        ButtonUi.Button(this.label, this.onClick, this.modifier, this.enabled, this.selected, this.style, this.elevation, this.shape, this.leading, this.trailing, this.trailingIcon, this.theme, this.composerState, ((Composer) rawComposer), RecomposeScopeImplKt.updateChangedFlags(flags | 1), RecomposeScopeImplKt.updateChangedFlags(flags2), this.defaultBits);
        return Unit.INSTANCE;
    }
}

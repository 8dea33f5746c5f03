/*
 * Captures every argument of one ButtonUi.ChoiceItem call so the call can be replayed later. The
 * constructor stores the values in final fields. When invoke is called with a Composer, it passes
 * them back in the same order, changing only the recomputed changed mask, and returns Unit.
 */
package app.passenger.profile;

import app.components.ButtonUi;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonComposable implements Function2 {
    public final String text;
    public final Function1 onTextChange;
    public final Modifier modifier;
    public final String caption;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;
    public final KeyboardOptions layoutParams;
    public final KeyboardActions iconState;
    /**
     * Changed mask from the original call. Invoke ORs in bit 0 and routes the result through
     * updateChangedFlags rather than passing it raw.
     */
    public final int changedFlags;
    /**
     * Passed to ChoiceItem untouched as its last argument.
     */
    public final int defaultBits;

    public ButtonComposable(String text, Function1 onTextChange, Modifier modifier, String caption, String subtitle, boolean enabled, boolean visible, KeyboardOptions layoutParams, KeyboardActions iconState, int changedFlags, int defaultBits) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.modifier = modifier;
        this.caption = caption;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.visible = visible;
        this.layoutParams = layoutParams;
        this.iconState = iconState;
        this.changedFlags = changedFlags;
        this.defaultBits = defaultBits;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object changed) {
        int flags = this.changedFlags;
        int defaults = this.defaultBits;
        // The Composer arrives as an Object and is cast, so a non-Composer argument throws
        // ClassCastException. ORing 1 sets the lowest bit before updateChangedFlags runs; for
        // example, a stored 6 becomes updateChangedFlags(7).
        ButtonUi.ChoiceItem(this.text, this.onTextChange, this.modifier, this.caption, this.subtitle, this.enabled, this.visible, this.layoutParams, this.iconState, ((Composer) rawComposer), RecomposeScopeImplKt.updateChangedFlags(flags | 1), defaults);
        return Unit.INSTANCE;
    }
}

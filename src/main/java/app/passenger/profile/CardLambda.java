/*
 * Holds all ten arguments of one ButtonUi.CardContent call, including the click handler and nested
 * content lambda, and replays that call each time invoke gets a Composer. Every field is final and
 * set once in the constructor; on each replay the changed bits are adjusted while defaults is
 * forwarded unchanged.
 */
package app.passenger.profile;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.Modifier;
import app.components.ButtonUi;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CardLambda implements Function2 {
    public final Modifier modifier;
    public final CardVariant variant;
    public final Shape shape;
    public final Color backgroundColor;
    public final Color contentColor;
    public final Dp style;
    public final Function0 onClick;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public CardLambda(Modifier modifier, CardVariant cardVariant, Shape shape, Color backgroundColor, Color contentColor, Dp style, Function0 onClick, Function2 content, int changed, int defaults) {
        this.modifier = modifier;
        this.variant = cardVariant;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.style = style;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer is used; the Integer is cast and getClass is called on it below, which
        // throws for null or a non-Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on whatever was stored, so a changed of 0 reaches updateChangedFlags as
        // 1, and 8 reaches it as 9.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = this.defaults;
        ButtonUi.CardContent(this.modifier, this.variant, this.shape, this.backgroundColor, this.contentColor, this.style, this.onClick, this.content, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Stores the arguments of one ClockUtils.AdContent call and replays that call whenever invoke gets
 * a Composer and an Integer. Of those two arguments only the Composer is forwarded, the changed
 * bits are adjusted first, and defaults goes through as stored.
 */
package app.passenger.profile;

import com.seltetix.core.models.Ad;

import components.ClockUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.AdLayout;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AdContentLambda implements Function2 {
    public final Ad ad;
    public final Modifier modifier;
    public final long color;
    public final AdLayout adLayout;
    public final boolean enabled;
    public final boolean selected;
    public final String text;
    public final int changed;
    public final int defaults;

    public AdContentLambda(Ad ad, Modifier modifier, long color, AdLayout adLayout, boolean enabled, boolean selected, String text, int changed, int defaults) {
        this.ad = ad;
        this.modifier = modifier;
        this.color = color;
        this.adLayout = adLayout;
        this.enabled = enabled;
        this.selected = selected;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer's value is never used, but the cast and getClass on the next line throw if
        // it is null or another type.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 always sets the lowest bit before updateChangedFlags sees it, e.g. a stored 6
        // becomes 7 while 7 stays 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ClockUtils.AdContent(this.ad, this.modifier, this.color, this.adLayout, this.enabled, this.selected, this.text, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

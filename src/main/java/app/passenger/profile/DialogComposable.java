/*
 * Replays one of eight composable calls, each taking three object arguments, one boolean and a
 * changed mask, chosen by the kind fixed at construction. The constructors only store values.
 * Invoke reads the untyped fields and casts each to the type the chosen target expects, so the
 * caller must pair kind with matching field types. Every branch passes the stored mask with bit 0
 * set through updateChangedFlags and returns Unit.
 */
package app.passenger.profile;

import app.components.ButtonUi;
import androidx.compose.runtime.internal.ComposableLambda;
import maps.MapUtils;
import androidx.compose.ui.graphics.painter.Painter;
import app.passenger.ui2.AirportBookingScreensKt;
import app.passenger.ui2.LogisticsComposables;
import app.passenger.ui2.ProfileScreens;
import app.passenger.ui2.TukTukScreens;
import app.payment.ComposeUtilsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.seltetix.core.models.Ad;
import com.seltetix.core.models.ProfileCompletionQuestion;
import com.seltetix.core.models.User;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DialogComposable implements Function2 {
    // Selects which composable invoke() renders.
    public final int kind;
    public final Object caption;
    /**
     * Boolean argument whose position varies by target. It comes first for TextFieldBorder, third
     * for kinds 1, 2, 3 and 6, and fourth for MapPicker, ActionButton and showTitledBanner.
     */
    public final boolean content;
    /**
     * Holds the target's first object argument, whose type depends on kind: a Modifier, String,
     * ProfileCompletionQuestion, Function1 or User.
     */
    public final Object enabled;
    public final Object subtitle;
    public final int changedFlags;

    /**
     * Used when the third object is a function; the caller supplies kind.
     */
    public DialogComposable(Object enabled, Object caption, boolean content, Function subtitle, int changedFlags, int kind) {
        super();
        this.kind = kind;
        this.enabled = enabled;
        this.caption = caption;
        this.content = content;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores the same fields as the first constructor; only the order of the boolean and the third
     * object in the parameter list differs.
     */
    public DialogComposable(Object enabled, Object caption, Object subtitle, boolean content, int changedFlags, int kind) {
        super();
        this.kind = kind;
        this.enabled = enabled;
        this.caption = caption;
        this.subtitle = subtitle;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Always selects kind 0, the TextFieldBorder call, with typed Modifier, Function2 and
     * ComposableLambda arguments.
     */
    public DialogComposable(boolean content, Modifier enabled, Function2 caption, ComposableLambda subtitle, int changedFlags) {
        super();
        this.kind = 0;
        this.content = content;
        this.enabled = enabled;
        this.caption = caption;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        Object enabled = this.enabled;
        Object caption = this.caption;
        Object subtitle = this.subtitle;
        boolean content = this.content;
        int changedFlags = this.changedFlags;
        // Any kind outside 0 to 6, including negative values, falls to the default
        // showTitledBanner branch. For example, kind 7 and kind -1 both render the banner and cast
        // subtitle to Painter.
        switch (this.kind) {
            case 0: {
                ButtonUi.TextFieldBorder(content, ((Modifier) enabled), ((Function2) caption), ((ComposableLambda) subtitle), composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Casts enabled and caption to String and subtitle to Function0. A stored value of
                // another type throws ClassCastException here, during composition.
                AirportBookingScreensKt.AirportChoiceCard(((String) enabled), ((String) caption), content, ((Function0) subtitle), composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ComposeUtilsKt.QuestionSwitchRow(((ProfileCompletionQuestion) enabled), ((String) caption), content, ((Function1) subtitle), composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ComposeUtilsKt.QuestionOptionsList(((ProfileCompletionQuestion) enabled), ((List) caption), content, ((Function1) subtitle), composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                // The only branch where all three object fields are functions, passed in field
                // order: enabled, caption, subtitle.
                MapUtils.MapPicker(((Function1) enabled), ((Function0) caption), ((Function1) subtitle), content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                LogisticsComposables.ActionButton(((String) enabled), ((Function1) caption), ((String) subtitle), content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                ProfileScreens.ProfileHeader(((User) enabled), ((Ad) caption), content, ((Function0) subtitle), composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                TukTukScreens.showTitledBanner(((String) enabled), ((String) caption), ((Painter) subtitle), content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Binds a stored payload and flag to one of four composable calls, chosen by variant: a chat
 * message bubble, an expandable section, an icon button, or the passenger theme wrapping content.
 * invoke casts its first argument to Composer. Each branch sets bit 0 of the stored changed mask,
 * passes it through updateChangedFlags, makes its call and returns Unit.
 */
package app.passenger.ui2;

import com.seltetix.core.models.ChatMessage;

import app.chat.ChatUi;
import app.passenger.theme.PassengerTheme;
import app.payment.FareCalculator;
import app.payment.StringUtils;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * $onClick holds a different type for each variant: ChatMessage for 0, Function0 for 1, ImageVector for
 * 2, and ComposableLambdaImpl otherwise. Any other pairing throws ClassCastException.
 */
public final class ChatContentBinder implements Function2 {
    /**
     * Set at construction. It decides both which composable is called and which type $onClick is
     * cast to.
     */
    public final int variant;
    public final Object $onClick;
    /**
     * Passed as the first argument to ExpandableSection and Theme, and as the second argument to
     * ChatMessageBubble and IconButton.
     */
    public final boolean $label;
    public final int $$changed;

    public ChatContentBinder(Object onClick, boolean label, int changed, int variant) {
        this.variant = variant;
        this.$onClick = onClick;
        this.$label = label;
        this.$$changed = changed;
    }

    /**
     * Stores the same four fields as the other constructor. Only the parameter order differs, and
     * here the payload's static type is Function.
     */
    public ChatContentBinder(boolean label, Function onClick, int changed, int variant) {
        this.variant = variant;
        this.$label = label;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        Integer changedArg = (Integer) obj2;
        switch (variant) {
            case 0: {
                changedArg.intValue();
                // The stored mask gets bit 0 set before updateChangedFlags. Each branch repeats
                // this step before its own call.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChatUi.ChatMessageBubble((ChatMessage) this.$onClick, this.$label, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                changedArg.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                StringUtils.ExpandableSection(this.$label, (Function0) this.$onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                changedArg.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FareCalculator.IconButton((ImageVector) this.$onClick, this.$label, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                changedArg.getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.$onClick;
                PassengerTheme.Theme(this.$label, content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

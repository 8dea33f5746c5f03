/*
 * Carries a BlockContent, a BlockStyle and composition flags, and on invocation hands all three
 * plus the composer to an ActionRouter composable chosen by mode. Mode 0 calls contentBlock. Mode
 * 1 and every other mode call styledContentBlock with the same arguments, so only 0 versus not-0
 * changes the outcome.
 */
package app.passenger.ui2;

import app.payment.ActionRouter;
import com.seltetix.core.models.BlockContent;
import com.seltetix.core.models.BlockStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentBlockLambda implements Function2 {
    // selects which composable this instance calls
    public final int mode;
    public final BlockContent content;
    public final BlockStyle style;
    public final int changed;

    public ContentBlockLambda(BlockContent blockContent, BlockStyle blockStyle, int changed, int mode) {
        this.mode = mode;
        this.content = blockContent;
        this.style = blockStyle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // A mode outside 0 and 1, such as 5, is not rejected; it takes the default branch.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The stored flags are ORed with 1 before updateChangedFlags, so 2 becomes 3. The
                // incoming Integer is unboxed, which throws ClassCastException on a non-Integer,
                // and its value is ignored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionRouter.contentBlock(this.content, this.style, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionRouter.styledContentBlock(this.content, this.style, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionRouter.styledContentBlock(this.content, this.style, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}

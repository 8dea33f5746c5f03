/*
 * Re-enters one of two block renderers with the captured block, style and click callback. The
 * renderer is chosen by a variant number fixed at construction, and the stored change mask is
 * forwarded with its lowest bit set.
 */
package app.passenger.ui2;

import app.payment.ActionRouter;
import androidx.compose.runtime.Composer;

import com.seltetix.core.models.BlockContent;
import com.seltetix.core.models.BlockStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BlockContentLambda implements Function2<Composer, Integer, Unit> {
    public final BlockContent $block;
    public final int $tmp;
    public final int $$changed;
    public final Function0<Unit> $onClick;
    public final BlockStyle $style;

    /**
     * The change mask is the fourth argument and the variant selector the fifth; variant 0 uses
     * renderBlock and any other value uses renderStyledBlock.
     */
    public BlockContentLambda(BlockContent blockContent, BlockStyle blockStyle, Function0<Unit> function0, int i, int i2) {
        this.$tmp = i2;
        this.$block = blockContent;
        this.$style = blockStyle;
        this.$onClick = function0;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int i = this.$tmp;
        Composer composer2 = composer;
        num.intValue();
        switch (i) {
            case 0:
                // Both renderers receive the three captured values in the same order: block,
                // style, click callback.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ActionRouter.renderBlock(this.$block, this.$style, this.$onClick, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ActionRouter.renderStyledBlock(this.$block, this.$style, this.$onClick, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}

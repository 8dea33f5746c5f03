/*
 * Shows a modal sheet whose content is the "aio" bottom bar, but only when a callback was
 * supplied. The variant number picks a distinct remember key and is passed on as the variant of
 * the inner AioSearchLambda. Variant 0 yields the RouteNavigationAction built with 2, variant 1
 * the one built with 9, and any other value the NavigationAction built with 11.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import RideLayout.ModalSheet;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionalContentLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Handed to ModalSheet.Show as its first argument in every variant.
     */
    public final FloatAnimationHolder $contentSpec;
    public final int $tmp;
    public final Function1 $$spec;

    /**
     * Callback first, then the holder, then the variant selector.
     */
    public OptionalContentLambda(Function1 function1, FloatAnimationHolder floatAnimationHolder, int i) {
        this.$tmp = i;
        this.$$spec = function1;
        this.$contentSpec = floatAnimationHolder;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int i = this.$tmp;
        Composer composer2 = composer;
        int intValue = num.intValue();
        switch (i) {
            case 0:
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Function1 function1 = this.$$spec;
                // A null callback renders nothing at all, not an empty sheet.
                if (function1 != null) {
                    // rememberComposableLambda keeps one wrapper per key across recompositions and
                    // updates its block, so each branch needs its own key to avoid sharing a slot.
                    ComposableLambda composableLambdaComposableLambda = ComposableLambdaKt.rememberComposableLambda(-1762956488, true, new AioSearchLambda(0, function1), composer2, 54);
                    FloatAnimationHolder floatAnimationHolder = this.$contentSpec;
                    ModalSheet.Show(floatAnimationHolder, null, composableLambdaComposableLambda, composer2, 384);
                }
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Function1 function12 = this.$$spec;
                if (function12 != null) {
                    ComposableLambda composableLambdaComposableLambda2 = ComposableLambdaKt.rememberComposableLambda(-393512653, true, new AioSearchLambda(1, function12), composer2, 54);
                    FloatAnimationHolder floatAnimationHolder2 = this.$contentSpec;
                    ModalSheet.Show(floatAnimationHolder2, null, composableLambdaComposableLambda2, composer2, 384);
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Function1 function13 = this.$$spec;
                if (function13 != null) {
                    // Passes 2, not the raw variant, so unexpected variants still reach
                    // AioSearchLambda's default branch.
                    ComposableLambda composableLambdaComposableLambda3 = ComposableLambdaKt.rememberComposableLambda(1907964626, true, new AioSearchLambda(2, function13), composer2, 54);
                    FloatAnimationHolder floatAnimationHolder3 = this.$contentSpec;
                    ModalSheet.Show(floatAnimationHolder3, null, composableLambdaComposableLambda3, composer2, 384);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Draws one of four composables, chosen by mode, from two generic captured objects and two ints.
 * The objects are cast at invoke time to whatever the chosen composable needs.
 */
package app.passenger.ui2;

import app.payment.FareCalculator;
import app.payment.StringUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideTextInvoker implements Function2 {
    /**
     * Modes 0 to 2 select their own branch; 3 and every other value fall to the default TokenCard
     * branch.
     */
    public final int mode;
    public final int $$changed;
    public final Object $token;
    public final Object $tokenValue;
    public final int $issuePriceText;

    // 0: FareFormulaRow, 1: SearchForReadyView, 2: RatingView, 3: TokenCard
    public RideTextInvoker(int $$changed, int $issuePriceText, Function0 $tokenValue, Modifier $token) {
        this.mode = 3;
        this.$$changed = $$changed;
        this.$token = $token;
        this.$tokenValue = $tokenValue;
        this.$issuePriceText = $issuePriceText;
    }

    public RideTextInvoker(Object $token, Object $tokenValue, int $$changed, int $issuePriceText, int mode) {
        this.mode = mode;
        this.$token = $token;
        this.$tokenValue = $tokenValue;
        this.$$changed = $$changed;
        this.$issuePriceText = $issuePriceText;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch (this.mode) {
            case 0:
                // In modes 0 to 2, $$changed is the flag word and gets bit 0, while
                // $issuePriceText is passed unchanged as the last argument. A wrong object type
                // raises ClassCastException at these casts.
                FareCalculator.FareFormulaRow((String) this.$token, (String) this.$tokenValue, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$issuePriceText);
                return Unit.INSTANCE;
            case 1:
                StringUtils.SearchForReadyView((Function0) this.$token, (Function1) this.$tokenValue, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$issuePriceText);
                return Unit.INSTANCE;
            case 2:
                StringUtils.RatingView((String) this.$token, (Modifier) this.$tokenValue, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$issuePriceText);
                return Unit.INSTANCE;
            default:
                // The roles swap in this branch: $$changed is passed as the first plain argument
                // and $issuePriceText becomes the flag word, so a stored 2 turns into 3 before
                // updateChangedFlags.
                FareCalculator.TokenCard(this.$$changed, (Modifier) this.$token, (Function0) this.$tokenValue, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$issuePriceText | 1));
                return Unit.INSTANCE;
        }
    }
}

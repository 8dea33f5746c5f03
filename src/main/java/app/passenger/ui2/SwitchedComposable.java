/*
 * Replays one of four payment-related screens with the same captured amount, text, change callback
 * and dismiss callback. classId 0 to 2 select AmountScreen, WalletPaymentScreen and
 * WalletQiCardStatusScreen, and any other classId selects PaymentStatusScreen. All four callees
 * take the same arguments in the same order, so the cases differ only in the function called.
 */
package app.passenger.ui2;

import app.payment.ActionRouter;
import app.payment.AppUiHelpers;
import app.payment.ComposeUtilsKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchedComposable implements Function2 {
    public final int classId;
    public final double amount;
    public final String text;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final int changed;

    /**
     * classId comes last in the constructor after the change bits, unlike the sibling classes that
     * take changed first.
     */
    public SwitchedComposable(double amount, String text, Function1 onChange, Function0 onDismiss, int changed, int classId) {
        this.classId = classId;
        this.amount = amount;
        this.text = text;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit result;
        switch (this.classId) {
            case 0:
                Composer amountComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set on the stored change bits before updateChangedFlags, so the screen
                // recomposes instead of being skipped.
                ActionRouter.AmountScreen(this.amount, this.text, this.onChange, this.onDismiss, amountComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                result = Unit.INSTANCE;
                break;
            case 1:
                Composer walletComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppUiHelpers.WalletPaymentScreen(this.amount, this.text, this.onChange, this.onDismiss, walletComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                result = Unit.INSTANCE;
                break;
            case 2:
                Composer statusComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppUiHelpers.WalletQiCardStatusScreen(this.amount, this.text, this.onChange, this.onDismiss, statusComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                result = Unit.INSTANCE;
                break;
            // classId 3, any larger value and any negative value all land here.
            default:
                Composer paymentComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ComposeUtilsKt.PaymentStatusScreen(this.amount, this.text, this.onChange, this.onDismiss, paymentComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                result = Unit.INSTANCE;
        }

        return result;
    }
}

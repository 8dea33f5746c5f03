/*
 * Restartable composable wrapper for two composables that take the same (changed mask, Composer,
 * onCancel, onOtpChange, content) arguments. Kind 0 re-calls HttpExtensionsKt.dialogActions and
 * kind 1 re-calls ProfileComposablesKt.ProfileScreen. The target is chosen by which constructor is
 * used, not by an explicit argument.
 */
package app.passenger.ui2;

import app.payment.HttpExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentWrapper implements Function2 {
    public final int kind;
    public final Function1 $content;
    public final int $$changed;
    public final Function0 $onCancel;
    public final Function0 $onOtpChange;

    /**
     * Parameter order (Function0, Function0, Function1, int) selects kind 0. The fields end up the
     * same as with the other constructor.
     */
    public ContentWrapper(Function0 function0, Function0 function02, Function1 function1, int i) {
        this.kind = 0;
        this.$onCancel = function0;
        this.$onOtpChange = function02;
        this.$content = function1;
        this.$$changed = i;
    }

    /**
     * Parameter order (Function1, Function0, Function0, int) selects kind 1. With either
     * constructor, the cancel callback comes before the OTP-change callback.
     */
    public ContentWrapper(Function1 function1, Function0 function0, Function0 function02, int i) {
        this.kind = 1;
        this.$content = function1;
        this.$onCancel = function0;
        this.$onOtpChange = function02;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HttpExtensionsKt.dialogActions(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$onCancel, this.$onOtpChange, this.$content);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, and the constructors can only set 0 or 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfileComposablesKt.ProfileScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer2, this.$onCancel, this.$onOtpChange, this.$content);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Renders a titled sheet with confirm and dismiss callbacks. Kind 0 uses
 * StringUtils.RideSheetContent, and any other kind uses ComposeUtilsKt.PaymentFailedContent, with
 * the same title and callbacks.
 */
package app.passenger.ui2;

import app.payment.ComposeUtilsKt;
import app.payment.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideSheetAction implements Function2 {
    public final int kind;
    public final String title;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int flags;

    /**
     * kind is the last argument, after flags. For example, new RideSheetAction(t, ok, cancel, 0,
     * 1) shows PaymentFailedContent.
     */
    public RideSheetAction(String title, Function0 onConfirm, Function0 onDismiss, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The changed mask is the stored flags with 1 ORed in, passed through
                // updateChangedFlags. The second invoke argument is ignored.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                StringUtils.RideSheetContent(title, onConfirm, onDismiss, (Composer) obj, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposeUtilsKt.PaymentFailedContent(title, onConfirm, onDismiss, (Composer) obj, changed2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Recomposes one of two dialogs from stored arguments; which one depends on the constructor that
 * built the object. The first constructor sets variant 1, which leads to
 * StringUtils.selectionSheet. The second sets variant 0, which leads to
 * AddressNormalizer.cancelReasonDialog. The content and extra fields hold different types in each
 * case, and invoke casts them back according to variant.
 */
package app.passenger.ui2;

import androidx.compose.foundation.layout.PaddingValues;
import app.payment.AddressNormalizer;
import app.payment.StringUtils;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConfirmDialogLambda implements Function2 {
    public final int variant;
    /**
     * Holds PaddingValues for variant 1 and an ActiveRideCancelReasonOption for variant 0. The
     * cast in invoke depends on variant matching the constructor used.
     */
    public final Object content;
    public final boolean visible;
    /**
     * Holds a List for variant 1 and a Function1 for variant 0.
     */
    public final Object extra;
    public final String title;
    public final Function0 onDismiss;
    public final Function1 onConfirm;
    public final Function1 onCancel;
    public final int changed;

    public ConfirmDialogLambda(PaddingValues content, boolean visible, List extra, String title, Function0 onDismiss, Function1 onConfirm, Function1 onCancel, int changed) {
        this.variant = 1;
        this.content = content;
        this.visible = visible;
        this.extra = extra;
        this.title = title;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    /**
     * The parameter order differs from the other constructor: onConfirm and onCancel come before
     * onDismiss here, and extra is a Function1 placed after them.
     */
    public ConfirmDialogLambda(boolean visible, ActiveRideCancelReasonOption content, String title, Function1 onConfirm, Function1 onCancel, Function0 onDismiss, Function1 extra, int changed) {
        this.variant = 0;
        this.visible = visible;
        this.content = content;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        int selected = this.variant;
        int changedValue = this.changed;
        ((Integer) changedArg).intValue();
        return switch (selected) {
            case 0 -> {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedValue | 1);
                AddressNormalizer.cancelReasonDialog(
                        this.visible,
                        (ActiveRideCancelReasonOption) this.content,
                        this.title,
                        this.onConfirm,
                        this.onCancel,
                        this.onDismiss,
                        (Function1) this.extra,
                        (Composer) composer,
                        changedFlags);
                yield Unit.INSTANCE;
            }
            // Any variant other than 0 lands here. The casts to PaddingValues and List succeed for
            // objects built by the first constructor.
            default -> {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedValue | 1);
                // selectionSheet takes onDismiss before onConfirm and onCancel, which differs from
                // the order cancelReasonDialog uses above.
                StringUtils.selectionSheet(
                        (PaddingValues) this.content,
                        this.visible,
                        (List) this.extra,
                        this.title,
                        this.onDismiss,
                        this.onConfirm,
                        this.onCancel,
                        (Composer) composer,
                        changedFlags);
                yield Unit.INSTANCE;
            }
        };
    }
}

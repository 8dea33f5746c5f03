/*
 * Launches an external activity, choosing the target by variant. Variant 0 sets the state to false
 * and opens the dialer with a fixed tel: number. Variant 1 opens whatever string
 * AppUiHelpers.firstNonBlankField returns for the state. Any other variant opens the checkout URL
 * of a held QiCardPaymentResponse. Each launch runs inside a try block, and any failure is turned
 * into a Result failure and discarded.
 */
package app.passenger.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.payment.AppUiHelpers;
import app.valvovik.payment.QiCardPaymentResponse;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;

public final class DialOrOpenUrlAction implements Function0 {
    public final int variant;
    /**
     * The type it holds depends on variant: a Boolean for 0, whatever firstNonBlankField reads for
     * 1, and a QiCardPaymentResponse or null for any other variant.
     */
    public final MutableState $savedUrlState;
    public final Context $context;

    public DialOrOpenUrlAction(int variant, MutableState savedUrlState, Context context) {
        this.variant = variant;
        this.$savedUrlState = savedUrlState;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        MutableState savedUrlState = this.$savedUrlState;
        Context context = this.$context;
        switch (this.variant) {
            case 0:
                // The state is set to false before dialing, so it changes even if the dial intent
                // cannot start.
                savedUrlState.setValue(Boolean.FALSE);
                // Any Throwable from startActivity is caught, wrapped by createFailure and
                // dropped; one example is ActivityNotFoundException when no app handles the
                // intent. invoke still returns Unit.
                try {
                    Result.Companion ignored = Result.Companion;
                    context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:911")));
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    Result.Companion ignored = Result.Companion;
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            case 1: {
                String firstNonBlankString = AppUiHelpers.firstNonBlankField(savedUrlState);
                // A null from firstNonBlankField means there is nothing to open, so no activity is
                // started.
                if (firstNonBlankString != null) {
                    try {
                        Result.Companion ignored = Result.Companion;
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(firstNonBlankString)));
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable e) {
                        Result.Companion ignored = Result.Companion;
                        ResultKt.createFailure(e);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                QiCardPaymentResponse qiCardPaymentResponse = (QiCardPaymentResponse) savedUrlState.getValue();
                if (qiCardPaymentResponse != null) {
                    String checkoutUrl = qiCardPaymentResponse.checkoutUrl;
                    // A blank checkoutUrl, such as "  ", counts as absent, so no activity is
                    // started.
                    if (StringsKt.isBlank(checkoutUrl)) {
                        checkoutUrl = null;
                    }
                    if (checkoutUrl != null) {
                        try {
                            Result.Companion ignored = Result.Companion;
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(checkoutUrl)));
                            Unit unit = Unit.INSTANCE;
                        } catch (Throwable e) {
                            Result.Companion ignored = Result.Companion;
                            ResultKt.createFailure(e);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

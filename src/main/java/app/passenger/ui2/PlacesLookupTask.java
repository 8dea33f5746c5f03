/*
 * Packs one of three payment-start actions into a no-argument callback, the kind fixed by which
 * constructor built it. Kinds 0 and 1 build a WalletTopUpAction from a ZainCashPayment, a Context,
 * the amount, the text and two MutableState holders, then launch it in the captured scope. Kind 2
 * either runs a ready callback or launches a WalletTopUpCoroutine through a QiCardPaymentManager.
 * The handler and host fields hold different types per kind, and invoke casts them back to match.
 */
package app.passenger.ui2;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.payment.ComposeUtilsKt;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.valvovik.payment.QiCardPaymentManager;
import app.valvovik.payment.QiCardPaymentResponse;
import app.valvovik.payment.ZainCashPayment;
import text.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlacesLookupTask implements Function0 {
    // Selects which action invoke() performs
    public final int kind;
    public final CoroutineScope scope;
    /**
     * handler holds a ZainCashPayment for kinds 0 and 1 and a Function0 for kind 2; host holds a
     * Context or a QiCardPaymentManager in the same split.
     */
    public final Object handler;
    public final Object host;
    public final double amount;
    public final String text;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    /**
     * Kind 0 constructor. The state passed first becomes primaryState, which invoke sets to false
     * before launching and then passes as the later of the two state arguments to
     * WalletTopUpAction.
     */
    public PlacesLookupTask(MutableState primaryState, CoroutineScope scope, ZainCashPayment payment, Context context, double amount, String text, MutableState secondaryState) {
        this.kind = 0;
        this.primaryState = primaryState;
        this.scope = scope;
        this.handler = payment;
        this.host = context;
        this.amount = amount;
        this.text = text;
        this.secondaryState = secondaryState;
    }

    /**
     * Kind 1 constructor. invoke changes no state itself here and passes primaryState and
     * secondaryState to WalletTopUpAction in that order, the reverse of kind 0.
     */
    public PlacesLookupTask(CoroutineScope scope, ZainCashPayment payment, Context context, double amount, String text, MutableState primaryState, MutableState secondaryState) {
        this.kind = 1;
        this.scope = scope;
        this.handler = payment;
        this.host = context;
        this.amount = amount;
        this.text = text;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    public PlacesLookupTask(Function0 onReady, MutableState primaryState, CoroutineScope scope, MutableState secondaryState, QiCardPaymentManager paymentManager, double amount, String text) {
        this.kind = 2;
        this.handler = onReady;
        this.primaryState = primaryState;
        this.scope = scope;
        this.secondaryState = secondaryState;
        this.host = paymentManager;
        this.amount = amount;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ComposeUtilsKt.setBooleanState(this.primaryState, false);
                WalletTopUpAction walletTopUpAction = new WalletTopUpAction((ZainCashPayment) this.handler, (Context) this.host, this.amount, this.text, this.secondaryState, this.primaryState, null);
                CoroutineLauncher.launch(this.scope, null, null, walletTopUpAction, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                WalletTopUpAction walletTopUpAction = new WalletTopUpAction((ZainCashPayment) this.handler, (Context) this.host, this.amount, this.text, this.primaryState, this.secondaryState, null);
                CoroutineLauncher.launch(this.scope, null, null, walletTopUpAction, 3);
                return Unit.INSTANCE;
            }
            default: {
                // primaryState must hold a QiCardPaymentResponse or null; a null response is
                // handled like a missing checkout URL and takes the request path.
                QiCardPaymentResponse response = (QiCardPaymentResponse) this.primaryState.getValue();
                String checkoutUrl = response != null ? response.checkoutUrl : null;
                if (checkoutUrl == null || StringUtils.isBlank(checkoutUrl)) {
                    MutableState pendingState = this.secondaryState;
                    // Start the request only once while it is pending
                    if (!((Boolean) pendingState.getValue()).booleanValue()) {
                        // Setting the flag before launching means a further invoke while it is
                        // true does nothing. The flag is handed to WalletTopUpCoroutine, and
                        // nothing in this method sets it back to false.
                        pendingState.setValue(Boolean.TRUE);
                        WalletTopUpCoroutine walletTopUpCoroutine = new WalletTopUpCoroutine((QiCardPaymentManager) this.host, this.amount, this.text, pendingState, null);
                        CoroutineLauncher.launch(this.scope, null, null, walletTopUpCoroutine, 3);
                    }
                } else {
                    ((Function0) this.handler).invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Turns a checkout choice fixed at construction into a call on a two-argument callback: the stored
 * int picks which pair of strings is passed, and invoke returns Unit.
 */
package app.passenger.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentCallback implements Function0 {
    public final Function2 callback;
    public final int checkoutFragment;

    public PaymentCallback(Function2 callback, int checkoutFragment) {
        this.checkoutFragment = checkoutFragment;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 2 call the callback without a null check. Any other value, for example 3 or
        // -1, passes a null first argument, and is skipped entirely when the callback is null.
        switch (this.checkoutFragment) {
            case 0:
                this.callback.invoke("taxi", "topbox");
                break;
            case 1:
                this.callback.invoke("taxi", "taxi");
                break;
            case 2:
                this.callback.invoke("taxi", "taxi");
                break;
            default:
                Function2 callback = this.callback;
                if (callback != null) {
                    callback.invoke(null, "zaincash");
                }
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Two composable bodies share one class, chosen by index. Index 0 remembers a DeferredAction built
 * from the scope, payment manager and callback, and passes it to W.u3.l together with
 * PopupComposables.popupAction. Any other index calls W.y_2.c with PopupComposables.popupTitle and
 * a lambda wrapping a new index-0 instance of this same class. An outer instance therefore
 * supplies the title and nests an inner one that shares its scope, manager and callback.
 */
package app.passenger.ui2;

import app.valvovik.payment.ValvovikPaymentManager;
import app.passenger.ui.DeferredAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SearchSheetComposable implements Function2 {
    public final Function0 callback;
    public final ValvovikPaymentManager paymentManager;
    public final int index;
    public final CoroutineScope scope;

    public SearchSheetComposable(CoroutineScope scope, ValvovikPaymentManager paymentManager, Function0 callback, int index) {
        this.index = index;
        this.scope = scope;
        this.paymentManager = paymentManager;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Skip when the inputs are unchanged and the composer allows skipping
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The fixed key marks the group that holds the remembered action; the
                        // endReplaceGroup below closes it on this same path before the call that
                        // follows.
                        composer.startReplaceGroup(-1140008170);
                        CoroutineScope scope = this.scope;
                        boolean scopeChanged = composer.changedInstance(scope);
                        ValvovikPaymentManager paymentManager = this.paymentManager;
                        // The non-short-circuit | makes all three change checks run every time.
                        // Each one consults and updates its own slot in the composer, so skipping
                        // one would leave that slot out of step on the next pass.
                        boolean inputsChanged = scopeChanged | composer.changedInstance(paymentManager);
                        Function0 callback = this.callback;
                        boolean invalid = inputsChanged | composer.changed(callback);
                        Object remembered = composer.rememberedValue();
                        // Reuse the remembered action unless an input changed
                        if (invalid || remembered == Composer.Companion.getEmpty()) {
                            // For example, if only the callback instance differs from the last
                            // composition, changed(callback) is true and a new DeferredAction
                            // replaces the stored one. The 3 is forwarded to it unchanged.
                            remembered = new DeferredAction(scope, callback, paymentManager, 3);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        composer.endReplaceGroup();
                        // The remembered action is the first argument and popupAction the tenth;
                        // the remaining values are passed through to W.u3.l unchanged.
                        W.u3.l(action, null, false, null, null, null, null, null, null, PopupComposables.popupAction, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    // Same skip test as in the index-0 branch, applied to the outer body.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposableLambdaImpl title = PopupComposables.popupTitle;
                        ValvovikPaymentManager paymentManager = this.paymentManager;
                        // A fresh index-0 instance is built on each run of this branch and wrapped
                        // with a fixed key by i0.i_2.d. The scope, manager and callback pass down
                        // to it unchanged.
                        W.y_2.c(title, null, i0.i_2.d(-855417329, new SearchSheetComposable(this.scope, paymentManager, this.callback, 0), composer), null, 0.0F, null, null,
                                composer, 390, 250);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

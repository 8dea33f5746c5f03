/*
 * Runs a no-argument callback that first sets the submitting state to false and then calls
 * ActionRouter.performCheckout with the checkout screen's captured values. The constructor stores
 * twenty values in a fixed parameter order. invoke passes every one except isSubmitting to
 * performCheckout, in that same order. The MutableState holders are the screen's own objects, so
 * any writes performCheckout makes to them show up on the screen.
 */
package app.passenger.ui2;

import android.content.Context;

import app.payment.ActionRouter;
import app.ride.UserRepository;
import app.ui.callback.Callback2;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class CheckoutResetAction implements Function0 {
    public final MutableState isSubmitting;
    /**
     * Holds a LazyListState rather than a repository. It is the first argument passed to
     * performCheckout.
     */
    public final LazyListState repository;
    public final Callback2 validator;
    public final CoroutineScope scope;
    public final String token;
    public final MutableState selectedMethod;
    public final MutableState pickup;
    public final MutableState dropoff;
    public final MutableState notes;
    public final MutableState promo;
    public final MutableState tip;
    public final MutableState couponState;
    public final String couponCode;
    /**
     * Holds a UserRepository, which is passed to performCheckout right after couponCode.
     */
    public final UserRepository pricing;
    public final Context context;
    public final Function0 onDone;
    public final MutableState pendingState;
    public final MutableState errorState;
    public final MutableState sheetState;
    public final MutableState dialogState;

    /**
     * There are twenty positional parameters, and many of them share the MutableState type. If two
     * are swapped at a call site, the code still compiles but routes the wrong state.
     */
    public CheckoutResetAction(MutableState mutableState, LazyListState listScrollState, Callback2 callback2, CoroutineScope coroutineScope, String str, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, String str2, UserRepository userRepository, Context context, Function0 function0, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12) {
        this.isSubmitting = mutableState;
        this.repository = listScrollState;
        this.validator = callback2;
        this.scope = coroutineScope;
        this.token = str;
        this.selectedMethod = mutableState2;
        this.pickup = mutableState3;
        this.dropoff = mutableState4;
        this.notes = mutableState5;
        this.promo = mutableState6;
        this.tip = mutableState7;
        this.couponState = mutableState8;
        this.couponCode = str2;
        this.pricing = userRepository;
        this.context = context;
        this.onDone = function0;
        this.pendingState = mutableState9;
        this.errorState = mutableState10;
        this.sheetState = mutableState11;
        this.dialogState = mutableState12;
    }

    @Override
    public Object invoke() {
        MutableState mutableState = this.isSubmitting;
        Boolean bool = Boolean.FALSE;
        // The flag is cleared before the checkout call starts. If performCheckout throws, the
        // screen still sees submitting as false.
        mutableState.setValue(bool);
        MutableState mutableState2 = this.pendingState;
        MutableState mutableState3 = this.sheetState;
        MutableState mutableState4 = this.dialogState;
        // pendingState, sheetState and dialogState are copied into locals first but are passed in
        // the same slots as the fields. The argument order matches the field declaration order.
        ActionRouter.performCheckout(this.repository, this.validator, this.scope, this.token, this.selectedMethod, this.pickup, this.dropoff, this.notes, this.promo, this.tip, this.couponState, this.couponCode, this.pricing, this.context, this.onDone, mutableState2, this.errorState, mutableState3, mutableState4);
        return Unit.INSTANCE;
    }
}

package app.passenger.ui2;

import android.content.Context;

import app.payment.ActionRouter;
import app.ride.UserRepository;
import app.ui.callback.Callback2;
import app.ui.scroll.ListScrollState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears the submitting flag and then runs the checkout through ActionRouter.performCheckout with
 * all held form state.
 */
public final class CheckoutResetAction implements Function0 {
    public final a0.b0_2 isSubmitting;
    /**
     * Despite its name this field holds the list scroll state, and it is passed as the first
     * checkout argument.
     */
    public final ListScrollState repository;
    public final Callback2 validator;
    public final G7.J_2 scope;
    public final String token;
    public final a0.b0_2 selectedMethod;
    public final a0.b0_2 pickup;
    public final a0.b0_2 dropoff;
    public final a0.b0_2 notes;
    public final a0.b0_2 promo;
    public final a0.b0_2 tip;
    public final a0.b0_2 couponState;
    public final String couponCode;
    /**
     * The pricing field holds the user repository and goes to checkout in that slot.
     */
    public final UserRepository pricing;
    public final Context context;
    public final Function0 onDone;
    public final a0.b0_2 pendingState;
    public final a0.b0_2 errorState;
    public final a0.b0_2 sheetState;
    public final a0.b0_2 dialogState;

    public CheckoutResetAction(a0.b0_2 mutableState, ListScrollState listScrollState, Callback2 callback2, G7.J_2 coroutineScope, String str, a0.b0_2 mutableState2, a0.b0_2 mutableState3, a0.b0_2 mutableState4, a0.b0_2 mutableState5, a0.b0_2 mutableState6, a0.b0_2 mutableState7, a0.b0_2 mutableState8, String str2, UserRepository userRepository, Context context, Function0 function0, a0.b0_2 mutableState9, a0.b0_2 mutableState10, a0.b0_2 mutableState11, a0.b0_2 mutableState12) {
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
        // Submitting is set to false before checkout runs, so the button is enabled again even if
        // checkout starts new work.
        a0.b0_2 mutableState = this.isSubmitting;
        Boolean bool = Boolean.FALSE;
        mutableState.setValue(bool);
        a0.b0_2 mutableState2 = this.pendingState;
        a0.b0_2 mutableState3 = this.sheetState;
        a0.b0_2 mutableState4 = this.dialogState;
        // Argument order has to match performCheckout exactly; the pending, sheet and dialog
        // states are passed in the slots around the error state.
        ActionRouter.performCheckout(this.repository, this.validator, this.scope, this.token, this.selectedMethod, this.pickup, this.dropoff, this.notes, this.promo, this.tip, this.couponState, this.couponCode, this.pricing, this.context, this.onDone, mutableState2, this.errorState, mutableState3, mutableState4);
        return Unit.a;
    }
}

/*
 * Packages a repository, a pricing config repository, a context, a user id and six mutable state
 * holders into a suspend-style function. That function hands all of them to
 * StringUtils.fetchPricingFlow. The first invoke argument is ignored, and only the continuation is
 * used.
 */
package app.passenger.ui2;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import app.payment.StringUtils;
import app.ride.PricingConfigRepository;
import app.ride.UserRepository;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class InitSuspendAction implements Function2<Object, Continuation, Object> {
    public final Context $context;
    public final String $userId;
    public final PricingConfigRepository $paymentClient;
    public final MutableState $ride$delegate;
    public final MutableState $route$delegate;
    public final MutableState $mapPoints$delegate;
    public final MutableState $fare$delegate;
    public final MutableState $myLocation$delegate;
    public final MutableState $paymentConfig$delegate;
    public final UserRepository $repository;

    /**
     * Constructor order is not field order: context is the ninth argument and the paymentConfig
     * holder the tenth, after the five ride-related holders.
     */
    public InitSuspendAction(String str, UserRepository userRepository, PricingConfigRepository pricingConfigRepository, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Context context, MutableState mutableState6) {
        this.$userId = str;
        this.$repository = userRepository;
        this.$paymentClient = pricingConfigRepository;
        this.$ride$delegate = mutableState;
        this.$route$delegate = mutableState2;
        this.$mapPoints$delegate = mutableState3;
        this.$fare$delegate = mutableState4;
        this.$myLocation$delegate = mutableState5;
        this.$context = context;
        this.$paymentConfig$delegate = mutableState6;
    }

    @Override
    public final Object invoke(Object obj, Continuation continuation) {
        // Arguments are reordered for the callee, with the pricing repository first, the user id
        // last and the continuation after all of them.
        Object result = StringUtils.fetchPricingFlow(this.$paymentClient, this.$repository, this.$ride$delegate, this.$route$delegate, this.$mapPoints$delegate, this.$fare$delegate, this.$myLocation$delegate, this.$paymentConfig$delegate, this.$context, this.$userId, continuation);
        // If the callee suspends, the COROUTINE_SUSPENDED marker is returned so the caller waits
        // for resumption; any other result is replaced by Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}

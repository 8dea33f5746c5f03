/*
 * Handles a click that starts a ride payment update once, guarding against repeated taps. It
 * checks the shared busy state and an isBusyFlag captured at construction. It then sets busy,
 * clears the error, and passes a RidePaymentUpdater to G7.O_2.n with the scope. The updater holds
 * the ride, method, repository, token, amount, success callback, note, and the coupon, busy and
 * error states.
 */
package app.passenger.ui2;

import com.seltetix.core.models.PaymentMethod;
import com.seltetix.core.models.Ride;

import app.ride.RideRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class PaymentConfirmAction implements Function0 {
    public final boolean isBusyFlag;
    public final Function0 onAlreadyRunning;
    public final CoroutineScope scope;
    public final MutableState busy;
    public final MutableState errorState;
    public final Ride ride;
    public final PaymentMethod method;
    public final RideRepository repository;
    public final String token;
    public final double amount;
    public final Function0 onSuccess;
    public final String note;
    public final MutableState couponState;

    public PaymentConfirmAction(boolean z, Function0 function0, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, Ride ride, PaymentMethod paymentMethod, RideRepository rideRepository, String str, double d, Function0 function02, String str2, MutableState mutableState3) {
        this.isBusyFlag = z;
        this.onAlreadyRunning = function0;
        this.scope = coroutineScope;
        this.busy = mutableState;
        this.errorState = mutableState2;
        this.ride = ride;
        this.method = paymentMethod;
        this.repository = rideRepository;
        this.token = str;
        this.amount = d;
        this.onSuccess = function02;
        this.note = str2;
        this.couponState = mutableState3;
    }

    @Override
    public Object invoke() {
        // A tap while busy is true returns with no effect; it does not even call onAlreadyRunning.
        if (((Boolean) this.busy.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        // isBusyFlag is fixed when the object is built. While it is true, every tap that passes
        // the busy check runs onAlreadyRunning and starts no update.
        if (this.isBusyFlag) {
            this.onAlreadyRunning.invoke();
            return Unit.INSTANCE;
        }
        // busy is set before the updater is created, so a second tap that arrives before the
        // update begins stops at the first check. The updater receives these same busy and
        // errorState objects.
        this.busy.setValue(Boolean.TRUE);
        this.errorState.setValue(null);
        Ride ride = this.ride;
        String str = this.note;
        MutableState mutableState = this.couponState;
        PaymentMethod paymentMethod = this.method;
        RideRepository rideRepository = this.repository;
        String str2 = this.token;
        double d = this.amount;
        Function0 function0 = this.onSuccess;
        MutableState mutableState2 = this.busy;
        MutableState mutableState3 = this.errorState;
        // The updater's argument order differs from the field order: note and couponState come
        // after onSuccess, followed by busy and errorState.
        RidePaymentUpdater updater = new RidePaymentUpdater(ride, paymentMethod, rideRepository, str2, d, function0, str, mutableState, mutableState2, mutableState3, null);
        G7.O_2.n(this.scope, null, null, updater, 3);
        return Unit.INSTANCE;
    }
}

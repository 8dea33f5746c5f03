/*
 * Handles a click in one of two modes, fixed by which constructor ran. Kind 0 does nothing if a
 * load is already running or the token is null. Otherwise it sets loading, clears the error, and
 * passes G7.O_2.n a LoadItemsAction built from the repository, token, code and the result, error
 * and loading states. Kind 1 builds an AddressQueryHandler and delegates to
 * FareCalculator.submitRequest.
 */
package app.passenger.ui2;

import app.payment.FareCalculator;
import app.ride.NotificationRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class PaymentSubmitAction implements Function0 {
    public final int kind;
    public final MutableState loading;
    public final String token;
    public final CoroutineScope scope;
    public final MutableState errorState;
    public final NotificationRepository repository;
    public final String code;
    public final MutableState result;

    public PaymentSubmitAction(MutableState mutableState, String str, CoroutineScope coroutineScope, MutableState mutableState2, NotificationRepository notificationRepository, String str2, MutableState mutableState3) {
        this.kind = 0;
        this.loading = mutableState;
        this.token = str;
        this.scope = coroutineScope;
        this.errorState = mutableState2;
        this.repository = notificationRepository;
        this.code = str2;
        this.result = mutableState3;
    }

    /**
     * The overloads differ by whether the first argument is a MutableState or a
     * NotificationRepository. In this one, the two MutableStates after the scope are loading and
     * then errorState.
     */
    public PaymentSubmitAction(NotificationRepository notificationRepository, String str, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, String str2, MutableState mutableState3) {
        this.kind = 1;
        this.repository = notificationRepository;
        this.token = str;
        this.scope = coroutineScope;
        this.loading = mutableState;
        this.errorState = mutableState2;
        this.code = str2;
        this.result = mutableState3;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                // If loading is already true or the token is null, no state changes, so repeated
                // taps start only one request.
                if (!((Boolean) this.loading.getValue()).booleanValue() && this.token != null) {
                    this.loading.setValue(Boolean.TRUE);
                    this.errorState.setValue(null);
                    LoadItemsAction loadItemsAction = new LoadItemsAction(this.repository, this.token, this.code, this.result, this.errorState, this.loading, null);
                    G7.O_2.n(this.scope, null, null, loadItemsAction, 3);
                }
                return Unit.INSTANCE;
            default:
                // Kind 1 checks neither loading nor the token before calling submitRequest.
                AddressQueryHandler handler = new AddressQueryHandler(this.repository, null);
                FareCalculator.submitRequest(this.token, this.scope, this.loading, this.errorState, this.repository, this.code, this.result, handler);
                return Unit.INSTANCE;
        }
    }
}

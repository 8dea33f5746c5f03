package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ride.RideRepository;
import app.ride.UserRepository;
import com.seltetix.core.models.PaymentMethod;
import com.seltetix.core.models.PaymentType;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The payment methods screen's functions (PaymentComposables.kt) under the holder name their
 * callers use, taking the states as those callers type them.
 */
public final class PaymentComposables {
    /** The payment types in the order they are offered (PaymentComposables.kt), as FlagSetter kind 25 lists them. */
    public static final List<PaymentType> paymentMethods = PaymentComposablesKt.getPaymentMethods();

    /** The payment methods list's last item, after the rows (RideScreenLambda's list kind); see PaymentScreenParts.kt. */
    public static final kotlin.jvm.functions.Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Integer, kotlin.Unit> trailingItem =
            PaymentScreenPartsKt.getPaymentMethodsTrailingItem();

    private PaymentComposables() {
    }

    public static void setLoading(MutableState loading, boolean value) {
        loading.setValue(value);
    }

    public static void startPaymentRequest(String userId, CoroutineScope scope, MutableState isLoading, MutableState error,
            UserRepository repository, RideRepository rideRepo, MutableState paymentMethods, List updatedMethods) {
        PaymentComposablesKt.startPaymentRequest(userId, scope, isLoading, error, repository, rideRepo, paymentMethods, new ArrayList<PaymentMethod>(updatedMethods));
    }

    public static void PaymentMethodItem(PaymentMethod method, Function0 onClick, Function0 onDelete, Composer composer, int changed) {
        PaymentComposablesKt.PaymentMethodItem(method, onClick, onDelete, composer, changed);
    }

    /** The payment methods screen (PaymentComposables.kt), as ComposableDispatcher kind 13 restarts it. */
    public static void PaymentScreen(Function0 onBack, Composer composer, int changed) {
        PaymentComposablesKt.PaymentScreen(onBack, composer, changed);
    }

    /** The round button (app.passenger.ride), as ComposableDispatcher kind 14 restarts it (guess: the one-callback button). */
    public static void ActionButton(Function0 onClick, Composer composer, int changed) {
        app.passenger.ride.RideCloseButtonKt.ActionButton(onClick, composer, changed);
    }

    /** The payment types to choose from (ActionContent kind 1), see HistoryRestartPieces.kt. */
    public static void PaymentTypeField(Function0 onDismissRequest, kotlin.jvm.functions.Function1 onSelect, Composer composer, int changed) {
        HistoryRestartPiecesKt.PaymentTypeField(onDismissRequest, onSelect, composer, changed);
    }
}

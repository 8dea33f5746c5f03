package app.passenger.ui2;

import com.seltetix.core.models.Transaction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A wallet transaction tapped, handed to navigate as the route it opens (DialogComposable's wallet
 * tab builds kind 6, the only kind the first commit names): a ride's payment opens that ride's
 * details (rides/detail/{rideId}); one without a ride opens nothing.
 */
public final class RouteCallbackMapper implements Function1<Object, Unit> {
    public final int kind;
    public final Function1 navigate;

    public RouteCallbackMapper(int kind, Function1 navigate) {
        this.kind = kind;
        this.navigate = navigate;
    }

    @Override
    public Unit invoke(Object item) {
        String rideId = ((Transaction) item).getRideId();
        if (rideId != null && !rideId.isBlank()) {
            this.navigate.invoke("rides/detail/" + rideId);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Small callback whose variant chooses one of four actions on a payload and a target: store a
 * short text, report a ride id, report a ride type, or store a payment type.
 */
package app.passenger.ui2;

import com.seltetix.core.models.PaymentType;
import com.seltetix.core.models.RideType;

import java.util.List;

import app.ride.RideChatSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class RideSelectionAction implements Function0 {
    public final int variant;
    public final Object payload;
    public final Object target;

    public RideSelectionAction(int variant, Object payload, Object target) {
        this.variant = variant;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.variant) {
            case 0:
                String it = (String) payload;
                // Text longer than 100 characters is dropped silently, so the state keeps its old
                // value; text of exactly 100 characters is stored.
                if (it.length() <= 100) {
                    ((MutableState) target).setValue(it);
                }
                return Unit.INSTANCE;
            case 1:
                ((Function1) payload).invoke(((RideChatSummary) target).rideId);
                return Unit.INSTANCE;
            case 2:
                ((Function1) payload).invoke((RideType) target);
                return Unit.INSTANCE;
            default:
                ((MutableState) target).setValue((PaymentType) payload);
                return Unit.INSTANCE;
        }
    }
}

/*
 * A no-argument callback that writes one value into a single MutableState. The value is chosen by
 * a fixed action code: false, true, a toggle, null, a zero Float, or an enum such as a vehicle
 * group, service kind, payment type or location mode.
 */
package app.passenger.ui2;

import com.seltetix.core.models.PaymentType;

import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    /**
     * Codes 0 to 28 are handled explicitly; any other value, including negatives, sets TRUE.
     * Several codes write the same value, for example 0, 4, 5, 15, 17, 19 and 26 all write FALSE.
     */
    public final int action;
    public final MutableState state;

    public ToggleStateAction(int action, MutableState state) {
        this.action = action;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.action) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                // The state must already hold a non-null Boolean, or unboxing throws. For example,
                // TRUE becomes FALSE and FALSE becomes TRUE. Codes 7, 21 and 28 toggle the same
                // way.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                // Codes 6 and 27 clear the state to null. A later toggle on the same state would
                // then throw.
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 7:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 8:
                // Resets to a boxed 0.0f, so this state must be observed as a Float.
                mutableState.setValue(Float.valueOf(0.0f));
                return Unit.INSTANCE;
            case 9:
                mutableState.setValue(VehicleGroup.Other);
                return Unit.INSTANCE;
            case 10:
                mutableState.setValue(VehicleGroup.Taxi);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(ServiceKind.Pickup);
                return Unit.INSTANCE;
            case 12:
                mutableState.setValue(ServiceKind.Kia);
                return Unit.INSTANCE;
            case 13:
                // Codes 13 and 23 select cash, and 14 and 24 select wallet.
                mutableState.setValue(PaymentType.cash);
                return Unit.INSTANCE;
            case 14:
                mutableState.setValue(PaymentType.wallet);
                return Unit.INSTANCE;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                {
                    List items = DefaultItems.items;
                    mutableState.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            case 17:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                {
                    List entries = DefaultEntries.entries;
                    mutableState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    int count = HistoryScreens.count;
                    mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                    return Unit.INSTANCE;
                }
            case 22:
                // Sets the location mode that the saved-locations header maps to its title.
                mutableState.setValue(LocationMode.PickLocation);
                return Unit.INSTANCE;
            case 23:
                mutableState.setValue(PaymentType.cash);
                return Unit.INSTANCE;
            case 24:
                mutableState.setValue(PaymentType.wallet);
                return Unit.INSTANCE;
            case 25:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 28:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}

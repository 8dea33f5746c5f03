/*
 * Sends a fixed value to a captured one-argument callback when invoked; the value depends on the
 * kind number. The values vary in type: strings, PaymentType constants, null or Boolean. Each kind
 * must be paired with a Function1 that accepts the type that kind sends.
 */
package app.passenger.ui2;

import com.seltetix.core.models.PaymentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function0 {
    /**
     * Picks the value sent. Several kinds send identical values and stay separate numbers only so
     * that existing call sites keep their meaning.
     */
    public final int kind;
    public final Function1 onSelect;

    public NavigationAction(int kind, Function1 function1) {
        this.kind = kind;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kinds 0, 10 and 11 all send "aio". Kinds 1 and 15 both send "activeRide".
                onSelect.invoke("aio");
                return Unit.INSTANCE;
            }
            case 1: {
                onSelect.invoke("activeRide");
                return Unit.INSTANCE;
            }
            case 2: {
                PaymentType cash = PaymentType.cash;
                // Kinds 2 and 3 send PaymentType constants, not strings: cash and wallet.
                onSelect.invoke(cash);
                return Unit.INSTANCE;
            }
            case 3: {
                PaymentType wallet = PaymentType.wallet;
                onSelect.invoke(wallet);
                return Unit.INSTANCE;
            }
            case 4: {
                // Kinds 4 to 8 send the place labels home, work, gym, school and other, in that
                // order.
                onSelect.invoke("home");
                return Unit.INSTANCE;
            }
            case 5: {
                onSelect.invoke("work");
                return Unit.INSTANCE;
            }
            case 6: {
                onSelect.invoke("gym");
                return Unit.INSTANCE;
            }
            case 7: {
                onSelect.invoke("school");
                return Unit.INSTANCE;
            }
            case 8: {
                onSelect.invoke("other");
                return Unit.INSTANCE;
            }
            case 9: {
                // Kind 9 sends an empty string, which is not the same as kind 12, which sends
                // null.
                onSelect.invoke("");
                return Unit.INSTANCE;
            }
            case 10: {
                onSelect.invoke("aio");
                return Unit.INSTANCE;
            }
            case 11: {
                onSelect.invoke("aio");
                return Unit.INSTANCE;
            }
            case 12: {
                // The callback must accept a null argument for kind 12.
                onSelect.invoke(null);
                return Unit.INSTANCE;
            }
            case 13: {
                Boolean value = Boolean.FALSE;
                // Kinds 13, 14, 16 and 17 send Boolean.FALSE.
                onSelect.invoke(value);
                return Unit.INSTANCE;
            }
            case 14: {
                Boolean value = Boolean.FALSE;
                onSelect.invoke(value);
                return Unit.INSTANCE;
            }
            case 15: {
                onSelect.invoke("activeRide");
                return Unit.INSTANCE;
            }
            case 16: {
                Boolean value = Boolean.FALSE;
                onSelect.invoke(value);
                return Unit.INSTANCE;
            }
            case 17: {
                Boolean value = Boolean.FALSE;
                onSelect.invoke(value);
                return Unit.INSTANCE;
            }
            case 18: {
                Boolean value = Boolean.TRUE;
                onSelect.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                // Kind 18 and every unlisted kind, negatives included, send Boolean.TRUE, so an
                // unexpected kind turns something on rather than off.
                Boolean value = Boolean.TRUE;
                onSelect.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}

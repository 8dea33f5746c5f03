/*
 * A no-argument callback over one MutableState whose behaviour is fixed by kind, letting many UI
 * handlers share one class. Most kinds write a constant into the state, such as a RideFormSection
 * or RideSearchStep value, a Boolean, 0.0f, an empty list, a string or null, and return Unit.
 * Kinds 8 and 11 flip a Boolean. Kinds 17 and 18 only read the state and return a Boolean instead
 * of Unit, so their callers must treat the result as a predicate. The state's stored type must
 * match what each kind writes or casts.
 */
package app.passenger.ui2;

import app.payment.StringUtils;

import com.seltetix.core.models.IntercityPricingConfig;
import com.seltetix.core.models.PaymentMethod;
import com.seltetix.core.models.PaymentType;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * Callbacks over a single captured state; {@code kind} selects what each one does.
 */
public final class StateResetLambda implements Function0 {

    /**
     * State read or updated by this callback.
     */
    public final MutableState state;

    /**
     * Values 0 through 28 have their own cases; 29 and any other value, including negatives, set
     * the state to TRUE.
     */
    public final int kind;

    public StateResetLambda(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        Object value;
        switch (this.kind) {
            case 0:
                this.state.setValue(RideFormSection.Direction);
                return Unit.INSTANCE;
            case 1:
                Boolean flag = Boolean.TRUE;
                this.state.setValue(flag);
                return Unit.INSTANCE;
            case 2:
                flag = Boolean.FALSE;
                this.state.setValue(flag);
                return Unit.INSTANCE;
            case 3:
                flag = Boolean.FALSE;
                this.state.setValue(flag);
                return Unit.INSTANCE;
            case 4:
                flag = Boolean.FALSE;
                this.state.setValue(flag);
                return Unit.INSTANCE;
            case 5:
                flag = Boolean.FALSE;
                this.state.setValue(flag);
                return Unit.INSTANCE;
            case 6:
                flag = Boolean.FALSE;
                this.state.setValue(flag);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                MutableState target = this.state;
                // Unboxes the current value, so the state must already hold a non-null Boolean;
                // true becomes false and false becomes true.
                target.setValue(!(Boolean) target.getValue());
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                StringUtils.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            case 11:
                target = this.state;
                // Same flip as kind 8, with the same non-null Boolean precondition.
                target.setValue(!(Boolean) target.getValue());
                return Unit.INSTANCE;
            case 12:
                RideSearchStep step = RideSearchStep.SEARCHING;
                this.state.setValue(step);
                return Unit.INSTANCE;
            case 13:
                flag = Boolean.TRUE;
                this.state.setValue(flag);
                return Unit.INSTANCE;
            case 14:
                StringUtils.setBooleanState(this.state, true);
                return Unit.INSTANCE;
            case 15:
                // Used as the drag-cancel callback by PointerInputLambda kind 0, resetting its
                // start state to zero.
                Float zero = Float.valueOf(0.0f);
                this.state.setValue(zero);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                // Active when no pricing config is loaded
                value = this.state.getValue();
                IntercityPricingConfig config = (IntercityPricingConfig)value;
                // Casting null is allowed, so the null test runs before isServiceActive is called.
                // Example: a loaded config whose isServiceActive is false makes this return false.
                if (value == null || config.isServiceActive()) {
                    return true;
                }
                return false;
            case 18:
                // Whether any payment method is a wallet
                value = this.state.getValue();
                List methods = (List)value;
                value = PaymentType.wallet;
                boolean hasWallet = false;
                // A null or empty list skips the loop, so the result stays false.
                if (!(methods == null || methods.isEmpty())) {
                    Iterator iterator = methods.iterator();

                    // The do-while advances the iterator until a method's type is
                    // PaymentType.wallet by reference; running out of items returns false from
                    // inside the loop. Example: types [another type, wallet] stop on the second
                    // item.
                    do {
                        if (!iterator.hasNext()) {
                            return hasWallet;
                        }
                    } while (((PaymentMethod)iterator.next()).getType() != value);
                    // Reached only when the loop stops on a wallet match.
                    hasWallet = true;
                }
                return hasWallet;
            case 19:
                value = EmptyList.INSTANCE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 21:
                flag = Boolean.FALSE;
                this.state.setValue(flag);
                return Unit.INSTANCE;
            case 22:
                flag = Boolean.TRUE;
                this.state.setValue(flag);
                return Unit.INSTANCE;
            case 23:
                flag = Boolean.TRUE;
                this.state.setValue(flag);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 26:
                // Writes a plain String rather than a PaymentType value, as kind 27 does too.
                this.state.setValue("cash");
                return Unit.INSTANCE;
            case 27:
                this.state.setValue("wallet");
                return Unit.INSTANCE;
            case 28:
                flag = Boolean.FALSE;
                this.state.setValue(flag);
                return Unit.INSTANCE;
            default:
                flag = Boolean.TRUE;
                this.state.setValue(flag);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Groups many small state updates behind one no-argument callback, chosen by variant. Most
 * variants set a Boolean state to true or false, or invert it. Variant 2 sets a Float to 0,
 * variant 17 stores an empty String, and variants 10 and 11 move a numeric String down or up by
 * 500. Variant 28 writes nothing and returns a Boolean saying whether the held Ride has an active
 * status; every other variant returns Unit.
 */
package app.passenger.ui2;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.Ride;
import com.seltetix.core.models.RideStatus;

import app.payment.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;

public final class ToggleAction2 implements Function0 {
    public final int variant;
    /**
     * One state holder for all variants, but the type of its value depends on the variant. For
     * example: Boolean for 1, Float for 2, String for 10, 11 and 17, and a Ride or null for 28.
     */
    public final MutableState $state;

    public ToggleAction2(int variant, MutableState state) {
        this.variant = variant;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        // Used as the zero floor in variants 10 and 11 and as the result flag in variant 28.
        int flag = 0;
        MutableState state = this.$state;
        switch (this.variant) {
            case 0:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // Inverts the held Boolean. A null value throws NullPointerException when unboxed.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 2:
                // Stores a Float 0.0, so this variant expects a state that holds a Float.
                state.setValue(0.0F);
                return Unit.INSTANCE;
            case 3:
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 4: {
                LatLng defaultCenter = MapDefaults.defaultCenter;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5: {
                LatLng defaultCenter = MapDefaults.defaultCenter;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 6: {
                LatLng defaultCenter = MapDefaults.defaultCenter;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 7:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8: {
                int initialIndex = AppConstants.initialIndex;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 9: {
                int initialIndex = AppConstants.initialIndex;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 10: {
                // A string that is not an integer, such as "abc", gives null and counts as 0. One
                // press then stores "0", because 0 minus 500 is negative.
                Integer parsed = StringsKt.toIntOrNull((String) state.getValue());
                int amount;
                if (parsed != null) {
                    amount = parsed;
                } else {
                    amount = 0;
                }
                // For example, "1200" becomes "700", and "300" gives -200, which is stored as "0".
                amount -= 500;
                // Never goes below zero
                state.setValue(String.valueOf(amount >= 0 ? amount : flag));
                return Unit.INSTANCE;
            }
            case 11: {
                Integer parsed = StringsKt.toIntOrNull((String) state.getValue());
                int amount;
                if (parsed != null) {
                    amount = parsed;
                } else {
                    amount = 0;
                }
                // For example, "1200" becomes "1700". The result is negative only if the parsed
                // value was below -500 or the sum overflowed; in either case "0" is stored.
                amount += 500;
                state.setValue(String.valueOf(amount >= 0 ? amount : flag));
                return Unit.INSTANCE;
            }
            case 12:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                state.setValue("");
                return Unit.INSTANCE;
            case 18:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 24:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 26:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28: {
                // True only when the Ride and its status are both non-null and isRideActive holds
                // for that status.
                Ride ride = (Ride) state.getValue();
                if (ride != null) {
                    RideStatus status = ride.getStatus();
                    if (status != null && ComposeUtilsKt.isRideActive(status)) {
                        flag = 1;
                    }
                }
                // flag is 0 or 1 at this point, so the comparison gives false or true.
                return flag != 0;
            }
            // Any variant below 0 or above 28 sets the state to false.
            default:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

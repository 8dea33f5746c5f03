/*
 * Commits a picked map point and its address to the caller's callbacks and moves to the next
 * RideStep, with the branch chosen by the StopType being edited. Each branch writes the location
 * and an address, a stored default when the address is blank, through its own callbacks. It then
 * sets the step and clears the note and state callbacks with null and an empty string. The STOP
 * branch also reads flagState, forwards it, and resets it to false.
 */
package app.ride2;

import app.passenger.ui2.RideStep;
import androidx.compose.runtime.MutableState;
import app.payment.StringUtils;

import com.google.android.gms.maps.model.LatLng;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocationStepAction implements Function0 {
    public final LatLng location;
    public final StopType stopType;
    public final Function1 onLocationPicked;
    public final Function1 onAddressPicked;
    public final String address;
    public final Function1 onStopSelected;
    public final Function1 onStepChange;
    public final Function1 onCategoryChange;
    public final Function1 onNoteChange;
    public final Function1 onStateReset;
    public final Function1 onFareChange;
    public final Function1 onDropChange;
    public final boolean isRoundTrip;
    public final Function1 onPickupSelected;
    public final Function1 onDropSelected;
    public final Function1 onRoundTripChange;
    public final Function1 onReviewChange;
    public final Function1 onCancel;
    public final String dropDefaultHint;
    public final String reviewDefaultHint;
    public final MutableState flagState;
    public final String stopDefaultHint;

    public LocationStepAction(LatLng latLng, StopType stopType, Function1 function1, Function1 function12, String str, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, Function1 function19, boolean z, Function1 function110, Function1 function111, Function1 function112, Function1 function113, Function1 function114, String str2, String str3, MutableState mutableState, String str4) {
        this.location = latLng;
        this.stopType = stopType;
        this.onLocationPicked = function1;
        this.onAddressPicked = function12;
        this.address = str;
        this.onStopSelected = function13;
        this.onStepChange = function14;
        this.onCategoryChange = function15;
        this.onNoteChange = function16;
        this.onStateReset = function17;
        this.onFareChange = function18;
        this.onDropChange = function19;
        this.isRoundTrip = z;
        this.onPickupSelected = function110;
        this.onDropSelected = function111;
        this.onRoundTripChange = function112;
        this.onReviewChange = function113;
        this.onCancel = function114;
        this.dropDefaultHint = str2;
        this.reviewDefaultHint = str3;
        this.flagState = mutableState;
        this.stopDefaultHint = str4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The branches key on the ordinal, so they follow StopType's declaration order: 0 is
        // PICKUP, 1 is DROP and 2 is STOP. Reordering the enum constants reroutes these branches
        // with no compile error.
        int i = this.stopType.ordinal();
        LatLng latLng = this.location;
        String str = this.address;
        Function1 function1 = this.onAddressPicked;
        Function1 function12 = this.onLocationPicked;
        Function1 function13 = this.onStepChange;
        Function1 function14 = this.onCategoryChange;
        Function1 function15 = this.onStopSelected;
        Function1 function16 = this.onNoteChange;
        Function1 function17 = this.onStateReset;
        // A blank address falls back to the default hint of the current stop type.
        switch (i) {
            // After a pickup, the next target becomes DROP with step SELECT_DROP, and
            // onCategoryChange receives TRUE.
            case 0:
                function12.invoke(latLng);
                if (StringUtils.isNullOrEmpty(str)) {
                    str = this.dropDefaultHint;
                }
                function1.invoke(str);
                function15.invoke(StopType.DROP);
                function13.invoke(RideStep.SELECT_DROP);
                function14.invoke(Boolean.TRUE);
                // These two closing calls, null and then an empty string, end every branch.
                function16.invoke(null);
                function17.invoke("");
                return Unit.INSTANCE;
            // After a drop, the trip moves to REVIEW_TRIP and onCategoryChange receives FALSE.
            case 1:
                this.onReviewChange.invoke(latLng);
                if (StringUtils.isNullOrEmpty(str)) {
                    str = this.stopDefaultHint;
                }
                this.onCancel.invoke(str);
                function13.invoke(RideStep.REVIEW_TRIP);
                function14.invoke(Boolean.FALSE);
                // Exactly one of the two selection callbacks receives TRUE, picked by isRoundTrip.
                if (this.isRoundTrip) {
                    this.onPickupSelected.invoke(Boolean.TRUE);
                } else {
                    this.onDropSelected.invoke(Boolean.TRUE);
                }
                function16.invoke(null);
                function17.invoke("");
                return Unit.INSTANCE;
            // After a stop, the target returns to DROP while the step jumps to REVIEW_TRIP.
            case 2:
                this.onFareChange.invoke(latLng);
                if (StringUtils.isNullOrEmpty(str)) {
                    str = this.reviewDefaultHint;
                }
                this.onDropChange.invoke(str);
                function15.invoke(StopType.DROP);
                function13.invoke(RideStep.REVIEW_TRIP);
                MutableState mutableState = this.flagState;
                if (this.isRoundTrip) {
                    // The state must hold a non-null Boolean. A null makes booleanValue throw
                    // before either selection callback runs.
                    Boolean value = (Boolean) mutableState.getValue();
                    value.booleanValue();
                    this.onPickupSelected.invoke(value);
                } else {
                    Boolean value = (Boolean) mutableState.getValue();
                    value.booleanValue();
                    this.onDropSelected.invoke(value);
                }
                // The same FALSE instance feeds onRoundTripChange, onCategoryChange and the final
                // reset of flagState.
                Boolean bool = Boolean.FALSE;
                this.onRoundTripChange.invoke(bool);
                function14.invoke(bool);
                function16.invoke(null);
                function17.invoke("");
                // The reset comes last, after the value was already forwarded, so the callback
                // sees the old flag. A true flag reaches onPickupSelected or onDropSelected as
                // true, and only then does flagState become false.
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            default:
                // Reached only for an ordinal above 2, that is, a StopType constant declared after
                // STOP.
                throw new NoWhenBranchMatchedException();
        }
    }
}

/*
 * Wraps one call to AirportBookingScreens.showScheduleDatePicker as a no-argument callback. It
 * holds the booking override, the context and the two MutableState holders that call needs. invoke
 * forwards those four values unchanged and returns Unit.
 */
package app.passenger.ui2;

import android.content.Context;

import com.seltetix.core.models.AirportTaxiCityOverride;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class AirportOverrideAction implements Function0 {
    /**
     * Chooses a branch of the switch in invoke. Every branch makes the same call with the same
     * arguments.
     */
    public final int variant;
    public final AirportTaxiCityOverride $booking;
    public final Context $context;
    /**
     * These state holders go to showScheduleDatePicker as the same objects, so that call works on
     * the state the caller holds.
     */
    public final MutableState $showDatePicker$delegate;
    public final MutableState $airportDateTime$delegate;

    public AirportOverrideAction(AirportTaxiCityOverride airportTaxiCityOverride, Context context, MutableState showDatePicker, MutableState airportDateTime, int variant) {
        this.variant = variant;
        this.$booking = airportTaxiCityOverride;
        this.$context = context;
        this.$showDatePicker$delegate = showDatePicker;
        this.$airportDateTime$delegate = airportDateTime;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AirportBookingScreens.showScheduleDatePicker(this.$booking, this.$context, this.$showDatePicker$delegate, this.$airportDateTime$delegate);
                return Unit.INSTANCE;
            default:
                AirportBookingScreens.showScheduleDatePicker(this.$booking, this.$context, this.$showDatePicker$delegate, this.$airportDateTime$delegate);
                return Unit.INSTANCE;
        }
    }
}

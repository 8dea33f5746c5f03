package app.passenger.ui2;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.passenger.data.AirportBookingRepository;
import app.places.RouteClient;
import com.seltetix.core.models.AirportTaxiCityOverride;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The airport booking's functions under the name its Java actions call them by (AirportOverrideAction,
 * PickupLocationAction); each hands on to the AirportBookingScreensKt function of the same job.
 */
public final class AirportBookingScreens {
    private AirportBookingScreens() {
    }

    public static void showScheduleDatePicker(AirportTaxiCityOverride cityOverride, Context context, MutableState pricingConfig, MutableState scheduledAt) {
        AirportBookingScreensKt.showScheduleDatePicker(cityOverride, context, pricingConfig, scheduledAt);
    }

    public static void advanceAirportFlow(MutableState direction, MutableState toAirportStep, String userId, boolean serviceActive, String unavailableMessage, VehicleOption vehicle, CoroutineScope scope, MutableState errorMessage, MutableState selectedAirport, State languageTag, MutableState pickupLatLng, MutableState destinationLatLng, MutableState pickupAddress, MutableState destinationAddress, MutableState isSubmitting, RouteClient directionsClient, AirportBookingRepository bookingRepository, Function1 onBooked, String createErrorMessage, MutableState isScheduled, MutableState scheduledAt, MutableState passengerName, MutableState fromAirportStep) {
        AirportBookingScreensKt.advanceAirportStep(direction, toAirportStep, userId, serviceActive, unavailableMessage, vehicle, scope, errorMessage, selectedAirport, languageTag, pickupLatLng, destinationLatLng, pickupAddress, destinationAddress, isSubmitting, directionsClient, bookingRepository, onBooked, createErrorMessage, isScheduled, scheduledAt, passengerName, fromAirportStep);
    }
}

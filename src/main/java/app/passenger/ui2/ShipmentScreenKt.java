package app.passenger.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.seltetix.core.models.Coordinate;
import com.seltetix.core.models.Shipment;

/**
 * The shipment's route map under the facade name RideSheetLambda calls it by: it hands on to
 * LogisticsScreens.kt's ShipmentRouteMap with the caller's composer and flags.
 */
public final class ShipmentScreenKt {
    private ShipmentScreenKt() {
    }

    public static void ShipmentRouteMap(Shipment shipment, Coordinate driverLocation, Modifier modifier, boolean interactive, boolean showUserLocation, Composer composer, int changed) {
        LogisticsScreensKt.ShipmentRouteMap(shipment, driverLocation, modifier, interactive, showUserLocation, composer, changed);
    }

    /** StepLambda kind 2: the shipment's details step (BookingSteps.kt). */
    public static void ShipmentDetails(String prompt, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function1 onValueChange, Composer composer, int changed) {
        BookingStepsKt.ShipmentDetailsContent(prompt, onConfirm, onValueChange, composer, changed);
    }
}

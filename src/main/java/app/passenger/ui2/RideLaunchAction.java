/*
 * Starts a current-location request through GeoUtils.requestCurrentLocation, passing the context,
 * location client and active-ride flag captured at construction. The result handler is a
 * MapPickerLambda2 built from the remaining captured values: the coroutine scope, the geocoder,
 * six MutableState holders and the action name. mode decides which variant of that handler is
 * built, and the two branches of invoke differ only in that variant number, 1 or 0.
 */
package app.passenger.ui2;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;
import kotlinx.coroutines.CoroutineScope;
import app.places.Geocoder2;
import app.ride2.GeoUtils;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RideLaunchAction implements Function0 {
    /**
     * Any nonzero mode yields handler variant 1; only 0 yields variant 0.
     */
    public final int mode;
    public final Context $context;
    public final FusedLocationProviderClient $locationClient;
    public final boolean $isActiveRide;
    public final CoroutineScope $modifier;
    public final MutableState $needsLocationPermission;
    public final MutableState $isLoading;
    public final MutableState $isGatewayEnabled;
    public final MutableState $dateRangePreset;
    public final MutableState $gatewayType;
    public final String $actionName;
    public final MutableState $onRequestLocationPermission;
    public final Geocoder2 $referralProgress;

    /**
     * Arguments are stored by position, not by name. The CoroutineScope parameter $rideId goes to
     * $modifier, $viewModel goes to $needsLocationPermission, the Geocoder2 parameter
     * $onRequestLocationPermission goes to $referralProgress, and the MutableState $onBack goes to
     * $onRequestLocationPermission. Match positions when adding a caller.
     */
    public RideLaunchAction(Context $context, FusedLocationProviderClient $locationClient, boolean $isActiveRide, CoroutineScope $rideId, MutableState $viewModel, MutableState $isRequest, MutableState $isLoading2, MutableState $screenManager, MutableState $isLateDelivery, String $destinationText2, MutableState $onBack, Geocoder2 $onRequestLocationPermission, int mode) {
        this.mode = mode;
        this.$context = $context;
        this.$locationClient = $locationClient;
        this.$isActiveRide = $isActiveRide;
        this.$modifier = $rideId;
        this.$needsLocationPermission = $viewModel;
        this.$isLoading = $isRequest;
        this.$isGatewayEnabled = $isLoading2;
        this.$dateRangePreset = $screenManager;
        this.$gatewayType = $isLateDelivery;
        this.$actionName = $destinationText2;
        this.$onRequestLocationPermission = $onBack;
        this.$referralProgress = $onRequestLocationPermission;
    }

    @Override
    public final Object invoke() {
        if (this.mode != 0) {
            // The captured values are copied into locals and passed to MapPickerLambda2 in its own
            // order: scope and geocoder first, then the five states from $needsLocationPermission
            // to $gatewayType, then the $onRequestLocationPermission state, and finally the action
            // name.
            MutableState chatScope = this.$onRequestLocationPermission;
            Geocoder2 geocoder2 = this.$referralProgress;
            CoroutineScope screenScope = this.$modifier;
            MutableState mutableState = this.$needsLocationPermission;
            MutableState mutableState2 = this.$isLoading;
            MutableState mutableState3 = this.$isGatewayEnabled;
            MutableState mutableState4 = this.$dateRangePreset;
            MutableState mutableState5 = this.$gatewayType;
            String str = this.$actionName;
            // A new handler is created on each invoke, so every location request gets its own
            // instance.
            GeoUtils.requestCurrentLocation(this.$context, this.$locationClient, this.$isActiveRide, new MapPickerLambda2(1, screenScope, geocoder2, mutableState, mutableState2, mutableState3, mutableState4, mutableState5, chatScope, str));
        } else {
            MutableState chatScope2 = this.$onRequestLocationPermission;
            Geocoder2 geocoder22 = this.$referralProgress;
            CoroutineScope screenScope2 = this.$modifier;
            MutableState mutableState6 = this.$needsLocationPermission;
            MutableState mutableState7 = this.$isLoading;
            MutableState mutableState8 = this.$isGatewayEnabled;
            MutableState mutableState9 = this.$dateRangePreset;
            MutableState mutableState10 = this.$gatewayType;
            String str2 = this.$actionName;
            GeoUtils.requestCurrentLocation(this.$context, this.$locationClient, this.$isActiveRide, new MapPickerLambda2(0, screenScope2, geocoder22, mutableState6, mutableState7, mutableState8, mutableState9, mutableState10, chatScope2, str2));
        }
        return Unit.INSTANCE;
    }
}

package app.ride2;

import android.content.Context;
import androidx.compose.runtime.Composer;
import app.passenger.ui2.RideKind;
import app.passenger.ui2.RideStep;
import app.ride.PricingConfigRepository;
import app.ride.PromoRepository;
import app.ride.UserRepository;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.RideType;
import com.seltetix.core.models.TaxiPricingConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** The booking screen under the name its restart lambda (RideScreenContent) calls: hands on to BookingScreen. */
public final class PlaceSearchUtils {
    private PlaceSearchUtils() {
    }

    @SuppressWarnings("unchecked")
    public static void rideScreen(Context context, String userId, UserRepository userRepo, PromoRepository promoRepo, PricingConfigRepository pricingRepo, boolean isIntercityMode, boolean shouldRequestNotifications, Function0 requestNotificationPermissionIfNeeded, boolean isLocationEnabled, boolean hasLocationPermission, String selectedServiceKey, FusedLocationProviderClient mapState, LatLng pickupLatLng, LatLng destinationLatLng, LatLng stopLatLng, LatLng userLatLng, LatLng mapCenterLatLng, String languageCode, String pickupCity, RideKind selectedService, RideType selectedRideType, RideStep bookingStep, StopType pickMode, String searchText, boolean isPinMode, boolean showSearchBox, Function3 placesAutocomplete, Function3 placesTextSearch, Function4 calculateRoute, Function1 onCurrentUserChange, Function1 onPaymentMethodsChange, Function1 onSavedLocationsChange, Function1 onSelectedPaymentInit, Function1 onPromosChange, Function1 onTaxiConfigChange, Function1 onIntercityConfigChange, Function1 onRideTypesChange, Function1 onSelectedRideTypeChange, Function1 onShowSelectRideChange, Function1 onShowIntercitySheetChange, Function1 onPickupLatLngChange, Function1 onPendingPinLatLngChange, Function1 onPendingPinAddressChange, Function1 onBookingStepChange, Function1 onIsPinModeChange, Function1 onShowSearchBoxChange, Function1 onPickModeChange, Function1 onSearchResultsChange, Function1 onRoutePointsChange, Function1 onRouteUpdate, Function1 onRouteDistanceKmChange, Function1 onRouteDurationMinutesChange, String lastRouteKey, Function1 onLastRouteKeyChange, TaxiPricingConfig taxiConfig, Function0 onRequestLocationPermission, Composer composer, int changed, int changed1, int changed2, int changed3, int changed4, int changed5) {
        BookingScreenKt.BookingScreen(context, userId, userRepo, promoRepo, pricingRepo, isIntercityMode, shouldRequestNotifications, requestNotificationPermissionIfNeeded, isLocationEnabled, hasLocationPermission, selectedServiceKey, mapState, pickupLatLng, destinationLatLng, stopLatLng, userLatLng, mapCenterLatLng, languageCode, pickupCity, selectedService, selectedRideType, bookingStep, pickMode, searchText, isPinMode, showSearchBox, placesAutocomplete, placesTextSearch, calculateRoute, onCurrentUserChange, onPaymentMethodsChange, onSavedLocationsChange, onSelectedPaymentInit, onPromosChange, onTaxiConfigChange, onIntercityConfigChange, onRideTypesChange, onSelectedRideTypeChange, onShowSelectRideChange, onShowIntercitySheetChange, onPickupLatLngChange, onPendingPinLatLngChange, onPendingPinAddressChange, onBookingStepChange, onIsPinModeChange, onShowSearchBoxChange, onPickModeChange, onSearchResultsChange, onRoutePointsChange, onRouteUpdate, onRouteDistanceKmChange, onRouteDurationMinutesChange, lastRouteKey, onLastRouteKeyChange, taxiConfig, onRequestLocationPermission, composer, changed, changed1, changed2, changed3, changed4, changed5);
    }
}

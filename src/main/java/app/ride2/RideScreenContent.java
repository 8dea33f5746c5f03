/*
 * Captures all arguments of one PlaceSearchUtils.rideScreen call, including six changed-flag
 * masks, so the call can be replayed later as a Function2 that receives a Composer. The
 * constructor stores each argument in a field. invoke reads the fields back into locals, passes
 * them positionally, and then adds the composer and the masks. Field order, constructor order and
 * rideScreen's parameter order must therefore stay in step. Many neighbouring parameters share a
 * type, so a mismatch still compiles and silently routes a value to the wrong slot.
 */
package app.ride2;

import app.passenger.ui2.RideKind;
import app.passenger.ui2.RideStep;
import app.ride.PricingConfigRepository;
import app.ride.PromoRepository;
import app.ride.UserRepository;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.RideType;
import com.seltetix.core.models.TaxiPricingConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RideScreenContent implements Function2 {
    public final Context context;
    /**
     * Title string, forwarded second, right after the context.
     */
    public final String screenTitle;
    /**
     * Typed as UserRepository, PromoRepository and PricingConfigRepository respectively; the three
     * are forwarded as the third to fifth arguments in that order.
     */
    public final UserRepository viewModel;
    public final PromoRepository rideState;
    public final PricingConfigRepository bookingState;
    /**
     * These four booleans are interleaved with onBack in the argument list: two flags, then
     * onBack, then two more flags.
     */
    public final boolean showMap;
    public final boolean showRoute;
    /**
     * No-argument callback, forwarded eighth, after the two leading flags.
     */
    public final Function0 onBack;
    public final boolean showPrice;
    public final boolean showDriver;
    public final String driverName;
    /**
     * Holds a FusedLocationProviderClient and is forwarded between driverName and the first
     * LatLng.
     */
    public final com.google.android.gms.location.FusedLocationProviderClient cameraState;
    /**
     * Five LatLng values of one type sit side by side, so swapping two would still compile and
     * hand rideScreen the wrong coordinates; none of them is checked for null here.
     */
    public final LatLng pickupLocation;
    public final LatLng dropLocation;
    public final LatLng currentLocation;
    public final LatLng stopLocation;
    public final LatLng destinationLocation;
    /**
     * The pickup address precedes the drop address in both the constructor and the call.
     */
    public final String pickupAddress;
    public final String dropAddress;
    /**
     * Vehicle kind, ride type, selection step and stop type are forwarded one after another.
     * RideStep and StopType are the same enum types whose SELECT_DROP and STOP values
     * ResetFormAction sends to its callbacks.
     */
    public final RideKind vehicleType;
    public final RideType rideType;
    public final RideStep selectionStep;
    public final StopType stopType;
    /**
     * Note text, followed by the scheduled and round-trip flags, forwarded in that order.
     */
    public final String note;
    public final boolean isScheduled;
    public final boolean isRoundTrip;
    /**
     * Callbacks with three, three and four parameters; their argument types are erased, so the
     * compiler cannot check what rideScreen passes to them.
     */
    public final Function3 onStopSelected;
    public final Function3 onStopRemoved;
    public final Function4 onStopUpdated;
    /**
     * Start of 23 one-argument callbacks of raw type Function1, forwarded in declaration order;
     * because they share one raw type, a reordering would not be caught at compile time.
     */
    public final Function1 onPickupChanged;
    public final Function1 onDropChanged;
    public final Function1 onVehicleSelected;
    public final Function1 onRideTypeSelected;
    public final Function1 onNoteChanged;
    public final Function1 onScheduleChanged;
    public final Function1 onRoundTripChanged;
    public final Function1 onStopChanged;
    public final Function1 onSearchChanged;
    public final Function1 onMapTapped;
    public final Function1 onAddressPicked;
    public final Function1 onCurrentLocationClick;
    public final Function1 onConfirmClick;
    public final Function1 onCancelClick;
    public final Function1 onPriceClick;
    public final Function1 onDriverClick;
    public final Function1 onChatClick;
    public final Function1 onCallClick;
    public final Function1 onShareClick;
    public final Function1 onRateClick;
    public final Function1 onHelpClick;
    public final Function1 onSupportClick;
    public final Function1 onPaymentClick;
    /**
     * The payment label sits between onPaymentClick and onPaymentSelected and breaks the run of
     * callbacks.
     */
    public final String paymentLabel;
    public final Function1 onPaymentSelected;
    /**
     * Pricing configuration, passed after onPaymentSelected and before onDismiss.
     */
    public final TaxiPricingConfig pricingConfig;
    /**
     * No-argument callback forwarded as the last data argument, right before the composer.
     */
    public final Function0 onDismiss;
    /**
     * Six masks captured when the call was made; invoke passes each one through updateChangedFlags
     * and hands them to rideScreen as its last six arguments.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;
    public final int changedFlags5;
    public final int changedFlags6;

    /**
     * Stores every argument without checks, keeping the caller's references as given, so null
     * values stay null until rideScreen uses them.
     */
    public RideScreenContent(Context context, String str, UserRepository userRepository, PromoRepository promoRepository, PricingConfigRepository pricingConfigRepository, boolean z, boolean z2, Function0 function0, boolean z3, boolean z4, String str2, com.google.android.gms.location.FusedLocationProviderClient cameraState, LatLng latLng, LatLng latLng2, LatLng latLng3, LatLng latLng4, LatLng latLng5, String str3, String str4, RideKind rideKind, RideType rideType, RideStep rideStep, StopType stopType, String str5, boolean z5, boolean z6, Function3 function3, Function3 function32, Function4 function4, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, Function1 function19, Function1 function110, Function1 function111, Function1 function112, Function1 function113, Function1 function114, Function1 function115, Function1 function116, Function1 function117, Function1 function118, Function1 function119, Function1 function120, Function1 function121, Function1 function122, Function1 function123, String str6, Function1 function124, TaxiPricingConfig taxiPricingConfig, Function0 function02, int i2, int i3, int i4, int i5, int i6, int i7) {
        this.context = context;
        this.screenTitle = str;
        this.viewModel = userRepository;
        this.rideState = promoRepository;
        this.bookingState = pricingConfigRepository;
        this.showMap = z;
        this.showRoute = z2;
        this.onBack = function0;
        this.showPrice = z3;
        this.showDriver = z4;
        this.driverName = str2;
        this.cameraState = cameraState;
        this.pickupLocation = latLng;
        this.dropLocation = latLng2;
        this.currentLocation = latLng3;
        this.stopLocation = latLng4;
        this.destinationLocation = latLng5;
        this.pickupAddress = str3;
        this.dropAddress = str4;
        this.vehicleType = rideKind;
        this.rideType = rideType;
        this.selectionStep = rideStep;
        this.stopType = stopType;
        this.note = str5;
        this.isScheduled = z5;
        this.isRoundTrip = z6;
        this.onStopSelected = function3;
        this.onStopRemoved = function32;
        this.onStopUpdated = function4;
        this.onPickupChanged = function1;
        this.onDropChanged = function12;
        this.onVehicleSelected = function13;
        this.onRideTypeSelected = function14;
        this.onNoteChanged = function15;
        this.onScheduleChanged = function16;
        this.onRoundTripChanged = function17;
        this.onStopChanged = function18;
        this.onSearchChanged = function19;
        this.onMapTapped = function110;
        this.onAddressPicked = function111;
        this.onCurrentLocationClick = function112;
        this.onConfirmClick = function113;
        this.onCancelClick = function114;
        this.onPriceClick = function115;
        this.onDriverClick = function116;
        this.onChatClick = function117;
        this.onCallClick = function118;
        this.onShareClick = function119;
        this.onRateClick = function120;
        this.onHelpClick = function121;
        this.onSupportClick = function122;
        this.onPaymentClick = function123;
        this.paymentLabel = str6;
        this.onPaymentSelected = function124;
        this.pricingConfig = taxiPricingConfig;
        this.onDismiss = function02;
        this.changedFlags = i2;
        this.changedFlags2 = i3;
        this.changedFlags3 = i4;
        this.changedFlags4 = i5;
        this.changedFlags5 = i6;
        this.changedFlags6 = i7;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both casts fail fast. A non-Composer first argument throws ClassCastException, and the
        // Integer argument is cast and touched only so that a null or wrongly typed value throws;
        // its value is otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 into the first mask forces the replayed call to recompose rather than skip; the
        // other masks pass through updateChangedFlags unchanged in bit meaning.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Each remaining mask is adjusted on its own and keeps its position, so the k-th stored
        // mask reaches rideScreen as the k-th mask argument.
        int updated2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int updated3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);
        int updated4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags4);
        int updated5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags5);
        int updated6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags6);
        // Fields are read into locals in the same order as the call's arguments, so the positional
        // mapping can be checked against the call one by one.
        Context context = this.context;
        String str = this.screenTitle;
        UserRepository userRepository = this.viewModel;
        PromoRepository promoRepository = this.rideState;
        PricingConfigRepository pricingConfigRepository = this.bookingState;
        boolean z = this.showMap;
        boolean z2 = this.showRoute;
        Function0 function0 = this.onBack;
        boolean z3 = this.showPrice;
        boolean z4 = this.showDriver;
        String str2 = this.driverName;
        com.google.android.gms.location.FusedLocationProviderClient cameraState = this.cameraState;
        LatLng latLng = this.pickupLocation;
        LatLng latLng2 = this.dropLocation;
        LatLng latLng3 = this.currentLocation;
        LatLng latLng4 = this.stopLocation;
        LatLng latLng5 = this.destinationLocation;
        String str3 = this.pickupAddress;
        String str4 = this.dropAddress;
        RideKind rideKind = this.vehicleType;
        RideType rideType = this.rideType;
        RideStep rideStep = this.selectionStep;
        StopType stopType = this.stopType;
        String str5 = this.note;
        boolean z5 = this.isScheduled;
        boolean z6 = this.isRoundTrip;
        Function3 function3 = this.onStopSelected;
        Function3 function32 = this.onStopRemoved;
        Function4 function4 = this.onStopUpdated;
        Function1 function1 = this.onPickupChanged;
        Function1 function12 = this.onDropChanged;
        Function1 function13 = this.onVehicleSelected;
        Function1 function14 = this.onRideTypeSelected;
        Function1 function15 = this.onNoteChanged;
        Function1 function16 = this.onScheduleChanged;
        Function1 function17 = this.onRoundTripChanged;
        Function1 function18 = this.onStopChanged;
        Function1 function19 = this.onSearchChanged;
        Function1 function110 = this.onMapTapped;
        Function1 function111 = this.onAddressPicked;
        Function1 function112 = this.onCurrentLocationClick;
        Function1 function113 = this.onConfirmClick;
        Function1 function114 = this.onCancelClick;
        Function1 function115 = this.onPriceClick;
        Function1 function116 = this.onDriverClick;
        Function1 function117 = this.onChatClick;
        Function1 function118 = this.onCallClick;
        Function1 function119 = this.onShareClick;
        Function1 function120 = this.onRateClick;
        Function1 function121 = this.onHelpClick;
        Function1 function122 = this.onSupportClick;
        Function1 function123 = this.onPaymentClick;
        String str6 = this.paymentLabel;
        Function1 function124 = this.onPaymentSelected;
        TaxiPricingConfig taxiPricingConfig = this.pricingConfig;
        Function0 function02 = this.onDismiss;
        // Passes 56 data arguments, then the composer, then the six adjusted masks; the composer
        // must stay between the data and the masks.
        PlaceSearchUtils.rideScreen(context, str, userRepository, promoRepository, pricingConfigRepository, z, z2, function0, z3, z4, str2, cameraState, latLng, latLng2, latLng3, latLng4, latLng5, str3, str4, rideKind, rideType, rideStep, stopType, str5, z5, z6, function3, function32, function4, function1, function12, function13, function14, function15, function16, function17, function18, function19, function110, function111, function112, function113, function114, function115, function116, function117, function118, function119, function120, function121, function122, function123, str6, function124, taxiPricingConfig, function02, composer, updated, updated2, updated3, updated4, updated5, updated6);
        // Always returns Unit.INSTANCE, because the Function2 contract needs an Object result.
        return Unit.INSTANCE;
    }
}

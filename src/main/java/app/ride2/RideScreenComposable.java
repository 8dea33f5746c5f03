/*
 * Keeps every argument of one RideComposables.RideScreen call so the Compose runtime can replay
 * that call. The arguments are ride state flags, place lists, map points, texts, payment and promo
 * data, fare figures, many callbacks, a sheet object, an Android Context and ten change-flag ints.
 * invoke casts its first argument to the Composer, adjusts the ten flag ints through
 * ComposeUpdater.updateChangedFlags, and forwards all stored values unchanged in constructor
 * order. No value is checked, defaulted or computed along the way.
 */
package app.ride2;

import layout.AdLayout;
import app.passenger.ui2.RideKind;
import app.passenger.ui2.RideStep;
import payment.RideComposables;
import app.runtime.ComposeUpdater;
import androidx.compose.runtime.Composer;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.PaymentType;
import com.seltetix.core.models.RideType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RideScreenComposable implements Function2 {
    /**
     * Twelve booleans come first, with rideStep and stopType placed among them. They and
     * everything below are forwarded by position, so the field order mirrors the constructor's
     * parameter order.
     */
    public final boolean hasPickup;
    public final boolean hasDestination;
    public final boolean hasStops;
    public final RideStep rideStep;
    public final boolean isEditing;
    public final StopType stopType;
    public final boolean isScheduled;
    public final boolean showMap;
    public final boolean showFare;
    public final boolean showPromo;
    /**
     * showStops and isSelectingStop are separate flags. This class passes both as given and does
     * not keep them consistent with each other or with stopType.
     */
    public final boolean showStops;
    public final boolean isSelectingStop;
    public final boolean showPayment;
    public final boolean showNotes;
    public final String title;
    /**
     * These lists, like rideOptions, paymentMethods, promoCodes and couponList further down, are
     * kept by reference. Changes their owner makes after construction are seen by the replayed
     * call.
     */
    public final List stopList;
    public final List recentPlaces;
    public final List favorites;
    public final List suggestions;
    /**
     * Nothing in this class dereferences the map points, so a null one passes through untouched to
     * RideScreen.
     */
    public final LatLng pickupLocation;
    public final LatLng destinationLocation;
    public final LatLng currentLocation;
    public final LatLng mapCenter;
    public final String pickupAddress;
    /**
     * Declared as a LatLng, unlike pickupAddress, and forwarded unchanged in the slot right after
     * it.
     */
    public final LatLng dropAddress;
    public final String pickupHint;
    public final String dropHint;
    public final String stopHint;
    public final List rideOptions;
    public final RideType rideType;
    public final PaymentType paymentType;
    public final List paymentMethods;
    public final List promoCodes;
    public final boolean isPromoApplied;
    public final String promoCode;
    public final String promoMessage;
    public final List couponList;
    /**
     * currency travels as a plain String beside the fare numbers; no formatting or lookup happens
     * here.
     */
    public final String currency;
    public final boolean isFareLoading;
    /**
     * The boxed Double and Integer may be null and are passed as such. distanceKm and etaMinutes
     * are primitives and always carry a number, 0.0 at the least.
     */
    public final Double estimatedFare;
    public final Integer estimatedDuration;
    public final double distanceKm;
    public final double etaMinutes;
    public final Function1 onFareChange;
    public final RideKind vehicleType;
    /**
     * surgeMultiplier is a nullable Double independent of the isSurge boolean. This class does not
     * tie the two together, so a true flag with a null multiplier is forwarded as is.
     */
    public final Double surgeMultiplier;
    public final boolean isSurge;
    public final String cityName;
    public final String countryCode;
    public final String langCode;
    public final String phoneNumber;
    public final String email;
    public final boolean isVerified;
    public final String token;
    /**
     * The callbacks are kept only to be handed back to RideScreen; this class never calls any of
     * them.
     */
    public final Function1 onPickupChange;
    public final Function1 onDropChange;
    public final Function0 onPickupCleared;
    public final Function1 onStopChange;
    public final Function0 onSearch;
    public final Function0 onCancelRide;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final Function1 onSelectVehicle;
    public final Function1 onSelectPayment;
    public final Function1 onSelectPromo;
    public final Function1 onApplyPromo;
    public final Function1 onRemovePromo;
    public final Function1 onSelectDate;
    public final Function0 onClose;
    public final Function1 onSelectStop;
    public final Function1 onPlaceSelected;
    public final Function1 onMapTap;
    public final Function1 onRouteLoaded;
    public final Function1 onLocationSelected;
    public final Function1 onCameraMove;
    public final Function1 onRideDetails;
    /**
     * onReview is the only two-argument callback among them, so it is the only one typed
     * Function2.
     */
    public final Function2 onReview;
    public final Function1 onSubmitReview;
    public final Function1 onRatingChange;
    public final Function1 onTipChange;
    public final Function1 onCommentChange;
    public final Function1 onBookingConfirm;
    public final Function1 onShareRide;
    public final Function0 onHelp;
    public final Function1 onMenu;
    public final Function1 onProfile;
    public final Function1 onNotifications;
    public final Function1 onWalletOpen;
    public final Function1 onSettings;
    public final Function1 onFilter;
    public final Function1 onSort;
    public final Function1 onRefreshList;
    public final Function1 onLoadMore;
    /**
     * sheetState is typed AdLayout; this class only stores and forwards it.
     */
    public final AdLayout sheetState;
    /**
     * Holding the Context in a field keeps it reachable for as long as this object is reachable.
     */
    public final Context context;
    /**
     * Ten flag ints, passed as RideScreen's last ten arguments after each goes through
     * updateChangedFlags in invoke. Only the first also gets bit 0 set.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;
    public final int changedFlags5;
    public final int changedFlags6;
    public final int changedFlags7;
    public final int changedFlags8;
    public final int changedFlags9;

    /**
     * Parameters are assigned strictly by position. Many share a type, such as the Function1
     * callbacks, the Strings and the LatLng points. Swapping two of them at the call site still
     * compiles and silently rewires the screen.
     */
    public RideScreenComposable(boolean z, boolean z2, boolean z3, RideStep rideStep, boolean z4, StopType stopType, boolean z5, boolean z6, boolean z7, boolean z8, boolean z9, boolean z10, boolean z11, boolean z12, String str, List list, List list2, List list3, List list4, LatLng latLng, LatLng latLng2, LatLng latLng3, LatLng latLng4, String str2, LatLng latLng5, String str3, String str4, String str5, List list5, RideType rideType, PaymentType paymentType, List list6, List list7, boolean z13, String str6, String str7, List list8, String str8, boolean z14, Double d, Integer num, double d2, double d3, Function1 function1, RideKind rideKind, Double d4, boolean z15, String str9, String str10, String str11, String str12, String str13, boolean z16, String str14, Function1 function12, Function1 function13, Function0 function0, Function1 function14, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function1 function15, Function1 function16, Function1 function17, Function1 function18, Function1 function19, Function1 function110, Function0 function06, Function1 function111, Function1 function112, Function1 function113, Function1 function114, Function1 function115, Function1 function116, Function1 function117, Function2 function21, Function1 function118, Function1 function119, Function1 function120, Function1 function121, Function1 function122, Function1 function123, Function0 function07, Function1 function124, Function1 function125, Function1 function126, Function1 function127, Function1 function128, Function1 function129, Function1 function130, Function1 function131, Function1 function132, AdLayout sheetState, Context context, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10) {
        this.hasPickup = z;
        this.hasDestination = z2;
        this.hasStops = z3;
        this.rideStep = rideStep;
        this.isEditing = z4;
        this.stopType = stopType;
        this.isScheduled = z5;
        this.showMap = z6;
        this.showFare = z7;
        this.showPromo = z8;
        this.showStops = z9;
        this.isSelectingStop = z10;
        this.showPayment = z11;
        this.showNotes = z12;
        this.title = str;
        this.stopList = list;
        this.recentPlaces = list2;
        this.favorites = list3;
        this.suggestions = list4;
        this.pickupLocation = latLng;
        this.destinationLocation = latLng2;
        this.currentLocation = latLng3;
        this.mapCenter = latLng4;
        this.pickupAddress = str2;
        this.dropAddress = latLng5;
        this.pickupHint = str3;
        this.dropHint = str4;
        this.stopHint = str5;
        this.rideOptions = list5;
        this.rideType = rideType;
        this.paymentType = paymentType;
        this.paymentMethods = list6;
        this.promoCodes = list7;
        this.isPromoApplied = z13;
        this.promoCode = str6;
        this.promoMessage = str7;
        this.couponList = list8;
        this.currency = str8;
        this.isFareLoading = z14;
        this.estimatedFare = d;
        this.estimatedDuration = num;
        this.distanceKm = d2;
        this.etaMinutes = d3;
        this.onFareChange = function1;
        this.vehicleType = rideKind;
        this.surgeMultiplier = d4;
        this.isSurge = z15;
        this.cityName = str9;
        this.countryCode = str10;
        this.langCode = str11;
        this.phoneNumber = str12;
        this.email = str13;
        this.isVerified = z16;
        this.token = str14;
        this.onPickupChange = function12;
        this.onDropChange = function13;
        this.onPickupCleared = function0;
        this.onStopChange = function14;
        this.onSearch = function02;
        this.onCancelRide = function03;
        this.onRetry = function04;
        this.onDismiss = function05;
        this.onSelectVehicle = function15;
        this.onSelectPayment = function16;
        this.onSelectPromo = function17;
        this.onApplyPromo = function18;
        this.onRemovePromo = function19;
        this.onSelectDate = function110;
        this.onClose = function06;
        this.onSelectStop = function111;
        this.onPlaceSelected = function112;
        this.onMapTap = function113;
        this.onRouteLoaded = function114;
        this.onLocationSelected = function115;
        this.onCameraMove = function116;
        this.onRideDetails = function117;
        this.onReview = function21;
        this.onSubmitReview = function118;
        this.onRatingChange = function119;
        this.onTipChange = function120;
        this.onCommentChange = function121;
        this.onBookingConfirm = function122;
        this.onShareRide = function123;
        this.onHelp = function07;
        this.onMenu = function124;
        this.onProfile = function125;
        this.onNotifications = function126;
        this.onWalletOpen = function127;
        this.onSettings = function128;
        this.onFilter = function129;
        this.onSort = function130;
        this.onRefreshList = function131;
        this.onLoadMore = function132;
        this.sheetState = sheetState;
        this.context = context;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.changedFlags2 = i3;
        this.changedFlags3 = i4;
        this.changedFlags4 = i5;
        this.changedFlags5 = i6;
        this.changedFlags6 = i7;
        this.changedFlags7 = i8;
        this.changedFlags8 = i9;
        this.changedFlags9 = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Every field is final, so copying into locals reads values that cannot change before the
        // call below.
        boolean z = this.hasPickup;
        boolean z2 = this.hasDestination;
        boolean z3 = this.hasStops;
        RideStep rideStep = this.rideStep;
        boolean z4 = this.isEditing;
        StopType stopType = this.stopType;
        boolean z5 = this.isScheduled;
        boolean z6 = this.showMap;
        boolean z7 = this.showFare;
        boolean z8 = this.showPromo;
        boolean z9 = this.showStops;
        boolean z10 = this.isSelectingStop;
        boolean z11 = this.showPayment;
        boolean z12 = this.showNotes;
        String str = this.title;
        List list = this.stopList;
        List list2 = this.recentPlaces;
        List list3 = this.favorites;
        List list4 = this.suggestions;
        LatLng latLng = this.pickupLocation;
        LatLng latLng2 = this.destinationLocation;
        LatLng latLng3 = this.currentLocation;
        LatLng latLng4 = this.mapCenter;
        String str2 = this.pickupAddress;
        LatLng latLng5 = this.dropAddress;
        String str3 = this.pickupHint;
        String str4 = this.dropHint;
        String str5 = this.stopHint;
        List list5 = this.rideOptions;
        RideType rideType = this.rideType;
        PaymentType paymentType = this.paymentType;
        // The flag ints are read in between the other fields, but since the fields are final, the
        // read order has no effect on what is passed.
        int i = this.changedFlags;
        int i2 = this.changedFlags1;
        List list6 = this.paymentMethods;
        List list7 = this.promoCodes;
        boolean z13 = this.isPromoApplied;
        String str6 = this.promoCode;
        String str7 = this.promoMessage;
        List list8 = this.couponList;
        String str8 = this.currency;
        boolean z14 = this.isFareLoading;
        Double d = this.estimatedFare;
        Integer num = this.estimatedDuration;
        double d2 = this.distanceKm;
        double d3 = this.etaMinutes;
        Function1 function1 = this.onFareChange;
        RideKind rideKind = this.vehicleType;
        Double d4 = this.surgeMultiplier;
        boolean z15 = this.isSurge;
        String str9 = this.cityName;
        String str10 = this.countryCode;
        String str11 = this.langCode;
        String str12 = this.phoneNumber;
        String str13 = this.email;
        boolean z16 = this.isVerified;
        String str14 = this.token;
        Function1 function12 = this.onPickupChange;
        Function1 function13 = this.onDropChange;
        Function0 function0 = this.onPickupCleared;
        Function1 function14 = this.onStopChange;
        Function0 function02 = this.onSearch;
        Function0 function03 = this.onCancelRide;
        Function0 function04 = this.onRetry;
        Function0 function05 = this.onDismiss;
        Function1 function15 = this.onSelectVehicle;
        Function1 function16 = this.onSelectPayment;
        Function1 function17 = this.onSelectPromo;
        Function1 function18 = this.onApplyPromo;
        Function1 function19 = this.onRemovePromo;
        Function1 function110 = this.onSelectDate;
        Function0 function06 = this.onClose;
        Function1 function111 = this.onSelectStop;
        Function1 function112 = this.onPlaceSelected;
        Function1 function113 = this.onMapTap;
        Function1 function114 = this.onRouteLoaded;
        Function1 function115 = this.onLocationSelected;
        Function1 function116 = this.onCameraMove;
        Function1 function117 = this.onRideDetails;
        Function2 function21 = this.onReview;
        int i3 = this.changedFlags2;
        int i4 = this.changedFlags3;
        Function1 function118 = this.onSubmitReview;
        Function1 function119 = this.onRatingChange;
        Function1 function120 = this.onTipChange;
        Function1 function121 = this.onCommentChange;
        Function1 function122 = this.onBookingConfirm;
        Function1 function123 = this.onShareRide;
        Function0 function07 = this.onHelp;
        Function1 function124 = this.onMenu;
        Function1 function125 = this.onProfile;
        Function1 function126 = this.onNotifications;
        Function1 function127 = this.onWalletOpen;
        Function1 function128 = this.onSettings;
        Function1 function129 = this.onFilter;
        Function1 function130 = this.onSort;
        int i5 = this.changedFlags4;
        Function1 function131 = this.onRefreshList;
        Function1 function132 = this.onLoadMore;
        AdLayout sheetState = this.sheetState;
        Context context = this.context;
        int i6 = this.changedFlags5;
        int i7 = this.changedFlags6;
        int i8 = this.changedFlags7;
        int i9 = this.changedFlags8;
        // paymentType2 and latLng6 are only second names for paymentType and currentLocation and
        // are passed in those same slots.
        PaymentType paymentType2 = paymentType;
        LatLng latLng6 = latLng3;
        int i10 = this.changedFlags9;
        // The first argument must be a Composer; anything else makes this cast throw before
        // RideScreen runs.
        Composer composer = (Composer) obj;
        // Only the first flag word has bit 0 ORed in, which Compose treats as forcing the replayed
        // call to recompose. The other nine go through updateChangedFlags as stored. For example,
        // a stored first word of 0b1000 enters as 0b1001.
        int updateChangedFlags = ComposeUpdater.updateChangedFlags(i | 1);
        int updateChangedFlags2 = ComposeUpdater.updateChangedFlags(i2);
        int updateChangedFlags3 = ComposeUpdater.updateChangedFlags(i3);
        int updateChangedFlags4 = ComposeUpdater.updateChangedFlags(i4);
        int updateChangedFlags5 = ComposeUpdater.updateChangedFlags(i5);
        int updateChangedFlags6 = ComposeUpdater.updateChangedFlags(i6);
        int updateChangedFlags7 = ComposeUpdater.updateChangedFlags(i7);
        int updateChangedFlags8 = ComposeUpdater.updateChangedFlags(i8);
        int updateChangedFlags9 = ComposeUpdater.updateChangedFlags(i9);
        int updateChangedFlags10 = ComposeUpdater.updateChangedFlags(i10);
        // Arguments go out in the constructor's order, followed by the Composer and the ten
        // adjusted flags. Any change to RideScreen's parameter list needs the same change in the
        // constructor, the fields and this call.
        RideComposables.RideScreen(z, z2, z3, rideStep, z4, stopType, z5, z6, z7, z8, z9, z10, z11, z12, str, list, list2, list3, list4, latLng, latLng2, latLng6, latLng4, str2, latLng5, str3, str4, str5, list5, rideType, paymentType2, list6, list7, z13, str6, str7, list8, str8, z14, d, num, d2, d3, function1, rideKind, d4, z15, str9, str10, str11, str12, str13, z16, str14, function12, function13, function0, function14, function02, function03, function04, function05, function15, function16, function17, function18, function19, function110, function06, function111, function112, function113, function114, function115, function116, function117, function21, function118, function119, function120, function121, function122, function123, function07, function124, function125, function126, function127, function128, function129, function130, function131, function132, sheetState, context, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3, updateChangedFlags4, updateChangedFlags5, updateChangedFlags6, updateChangedFlags7, updateChangedFlags8, updateChangedFlags9, updateChangedFlags10);
        // Function2 must return an Object, so the Kotlin Unit singleton is returned.
        return Unit.INSTANCE;
    }
}

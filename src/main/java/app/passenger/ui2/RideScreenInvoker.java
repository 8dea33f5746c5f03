/*
 * Rebuilds AddressNormalizer.RideScreen from every value captured at construction. These are four
 * long measurements, many display strings and toggles, a nullable Integer counter, a
 * PassengerDriverUi, two plain ints and seven callbacks. invoke takes the Composer as its first
 * argument, rebuilds five change-flag words and forwards everything in a single call. No field
 * changes after construction, so repeated invokes make the same call, with only the Composer
 * differing.
 */
package app.passenger.ui2;

import app.payment.AddressNormalizer;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Each value field feeds one RideScreen parameter in the order the constructor lists them. Adding
 * a parameter means adding a field, a constructor argument, an assignment and its slot in the
 * call.
 */
public final class RideScreenInvoker implements Function2 {
    public final long $distanceKm;
    public final long $waitingTime;
    public final long $avgDurationMin;
    public final long $estimatedFare;
    public final boolean $showServiceSelector;
    public final boolean $showAdSpace;
    /**
     * $loadingCounter is a boxed Integer, so it may be null; it is forwarded as is, without
     * unboxing.
     */
    public final Integer $loadingCounter;
    public final String $currency;
    public final String $pickup;
    public final boolean $showWaitingInfo;
    public final String $destination;
    /**
     * $rideState is held by reference, so each invoke passes the same PassengerDriverUi object.
     */
    public final PassengerDriverUi $rideState;
    public final String $dirFromName;
    public final String $dirToName;
    public final String $trafficCondition;
    public final String $serviceCategory;
    /**
     * $serviceIndex and $loaderProgress are the only plain int value fields; they are stored and
     * forwarded without any range check.
     */
    public final int $serviceIndex;
    public final String $serviceSuboption;
    public final String $promoCode;
    public final String $navButtonText;
    public final String $customLoaderText;
    public final String $customLoadingText;
    public final String $customLoaderSuccessText;
    public final boolean $showTrafficInfo;
    public final boolean $isProcessingPayment;
    public final String $customLoaderCancelText;
    public final int $loaderProgress;
    public final boolean $showPromoInput;
    public final String $customLoaderHint;
    public final String $customLoaderHeading;
    public final String $paymentMethod;
    public final boolean $showNavigationButton;
    public final String $statusText;
    public final boolean $showCustomLoader;
    /**
     * The seven callbacks are only forwarded; invoke never runs any of them itself.
     */
    public final Function0<Unit> $onSearch;
    public final Function0<Unit> $onServiceSelect;
    public final Function0<Unit> $onBookForFriend;
    public final Function0<Unit> $onPayNow;
    public final Function0<Unit> $onNavigationClick;
    public final Function0<Unit> $onSwipeLeftToRight;
    public final Function0<Unit> $onSwipeRightToLeft;
    /**
     * The five flag words travel together: $$changed comes first and $$changed1 to $$changed4
     * follow, in the same order the call places them after the Composer.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$changed3;
    public final int $$changed4;

    /**
     * Arguments arrive in exactly the order the call uses. Many neighbours share a type, such as
     * runs of String and boolean, so swapping two of them still compiles but shows the wrong text
     * or toggle.
     */
    public RideScreenInvoker(long $distanceKm, long $waitingTime, long $avgDurationMin, long $estimatedFare, boolean $showServiceSelector, boolean $showAdSpace, Integer $loadingCounter, String $currency, String $pickup, boolean $showWaitingInfo, String $destination, PassengerDriverUi $rideState, String $dirFromName, String $dirToName, String $trafficCondition, String $serviceCategory, int $serviceIndex, String $serviceSuboption, String $promoCode, String $navButtonText, String $customLoaderText, String $customLoadingText, String $customLoaderSuccessText, boolean $showTrafficInfo, boolean $isProcessingPayment, String $customLoaderCancelText, int $loaderProgress, boolean $showPromoInput, String $customLoaderHint, String $customLoaderHeading, String $paymentMethod, boolean $showNavigationButton, String $statusText, boolean $showCustomLoader, Function0<Unit> $onSearch, Function0<Unit> $onServiceSelect, Function0<Unit> $onBookForFriend, Function0<Unit> $onPayNow, Function0<Unit> $onNavigationClick, Function0<Unit> $onSwipeLeftToRight, Function0<Unit> $onSwipeRightToLeft, int $$changed, int $$changed1, int $$changed2, int $$changed3, int $$changed4) {
        this.$distanceKm = $distanceKm;
        this.$waitingTime = $waitingTime;
        this.$avgDurationMin = $avgDurationMin;
        this.$estimatedFare = $estimatedFare;
        this.$showServiceSelector = $showServiceSelector;
        this.$showAdSpace = $showAdSpace;
        this.$loadingCounter = $loadingCounter;
        this.$currency = $currency;
        this.$pickup = $pickup;
        this.$showWaitingInfo = $showWaitingInfo;
        this.$destination = $destination;
        this.$rideState = $rideState;
        this.$dirFromName = $dirFromName;
        this.$dirToName = $dirToName;
        this.$trafficCondition = $trafficCondition;
        this.$serviceCategory = $serviceCategory;
        this.$serviceIndex = $serviceIndex;
        this.$serviceSuboption = $serviceSuboption;
        this.$promoCode = $promoCode;
        this.$navButtonText = $navButtonText;
        this.$customLoaderText = $customLoaderText;
        this.$customLoadingText = $customLoadingText;
        this.$customLoaderSuccessText = $customLoaderSuccessText;
        this.$showTrafficInfo = $showTrafficInfo;
        this.$isProcessingPayment = $isProcessingPayment;
        this.$customLoaderCancelText = $customLoaderCancelText;
        this.$loaderProgress = $loaderProgress;
        this.$showPromoInput = $showPromoInput;
        this.$customLoaderHint = $customLoaderHint;
        this.$customLoaderHeading = $customLoaderHeading;
        this.$paymentMethod = $paymentMethod;
        this.$showNavigationButton = $showNavigationButton;
        this.$statusText = $statusText;
        this.$showCustomLoader = $showCustomLoader;
        this.$onSearch = $onSearch;
        this.$onServiceSelect = $onServiceSelect;
        this.$onBookForFriend = $onBookForFriend;
        this.$onPayNow = $onPayNow;
        this.$onNavigationClick = $onNavigationClick;
        this.$onSwipeLeftToRight = $onSwipeLeftToRight;
        this.$onSwipeRightToLeft = $onSwipeRightToLeft;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$changed2 = $$changed2;
        this.$$changed3 = $$changed3;
        this.$$changed4 = $$changed4;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Composer is the only input that changes between invokes.
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the first word gets bit 0, the forced-call marker, because it applies to the call
        // as a whole. For example, a stored 0 becomes 1 here, while a stored 0 in the other words
        // stays 0 before updateChangedFlags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The remaining four words go through updateChangedFlags without any extra bit.
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
        int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed3);
        int $changed4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed4);
        // The argument order is the contract with RideScreen: the 41 captured values, then the
        // Composer, then $changed through $changed4.
        AddressNormalizer.RideScreen(this.$distanceKm, this.$waitingTime, this.$avgDurationMin, this.$estimatedFare, this.$showServiceSelector, this.$showAdSpace, this.$loadingCounter, this.$currency, this.$pickup, this.$showWaitingInfo, this.$destination, this.$rideState, this.$dirFromName, this.$dirToName, this.$trafficCondition, this.$serviceCategory, this.$serviceIndex, this.$serviceSuboption, this.$promoCode, this.$navButtonText, this.$customLoaderText, this.$customLoadingText, this.$customLoaderSuccessText, this.$showTrafficInfo, this.$isProcessingPayment, this.$customLoaderCancelText, this.$loaderProgress, this.$showPromoInput, this.$customLoaderHint, this.$customLoaderHeading, this.$paymentMethod, this.$showNavigationButton, this.$statusText, this.$showCustomLoader, this.$onSearch, this.$onServiceSelect, this.$onBookForFriend, this.$onPayNow, this.$onNavigationClick, this.$onSwipeLeftToRight, this.$onSwipeRightToLeft, $composer, $changed, $changed1, $changed2, $changed3, $changed4);
        return Unit.INSTANCE;
    }
}

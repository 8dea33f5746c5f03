/*
 * Adapts the ride form's inputs for RideFormSheet. Boolean visibility setters become handlers that
 * take no arguments. Payment choices go through selectPayment together with the saved payment
 * methods and the selected card's id and label, none of which reach the sheet directly. Every
 * other value is forwarded unchanged.
 */
package app.ride2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.passenger.ui2.RideKind
import com.seltetix.core.models.PaymentType
import com.seltetix.core.models.RideType

@Composable
fun AnimatedVisibilityScope.RideFormPanel(
    rideTypes: List<RideType>,
    selectedRideType: RideType,
    onRideTypeSelected: (RideType) -> Unit,
    onRequestRide: () -> Unit,
    onShowOptionsChanged: (Boolean) -> Unit,
    onShowScheduleChanged: (Boolean) -> Unit,
    onShowNoteChanged: (Boolean) -> Unit,
    onShowPromoChanged: (Boolean) -> Unit,
    onPaymentSelected: (PaymentType) -> Unit,
    paymentMethods: List<PaymentMethod>,
    selectedCardId: String,
    selectedCardLabel: String,
    paymentType: PaymentType,
    roundTrip: Boolean,
    note: String,
    promoCode: String,
    isLoading: Boolean,
    price: Double?,
    etaMinutes: Int?,
    isEnabled: Boolean,
    latitude: Double,
    longitude: Double,
    onCouponApplied: (String) -> Unit,
    kind: RideKind,
) {
    // Arguments are positional, so their order must match RideFormSheet's parameter list, and
    // swapping two lambdas or Booleans of the same type would still compile.
    RideFormSheet(
        rideTypes,
        selectedRideType,
        onRideTypeSelected,
        onRequestRide,
        { onShowOptionsChanged(true) },
        {
            // Opening the schedule first hides the options, so the two sheets are never both
            // requested as shown.
            onShowOptionsChanged(false)
            onShowScheduleChanged(true)
        },
        { onShowNoteChanged(true) },
        { onShowPromoChanged(true) },
        { type: PaymentType ->
            selectPayment(type, paymentMethods, selectedCardId, selectedCardLabel, onPaymentSelected)
        },
        paymentType,
        roundTrip,
        note,
        promoCode,
        isLoading,
        price,
        etaMinutes,
        isEnabled,
        latitude,
        longitude,
        onCouponApplied,
        kind,
    )
}

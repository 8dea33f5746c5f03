package payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.ui2.RideKind
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.RideType
import com.toptaxi.passenger.R
import java.util.Locale
import android.content.Context
import app.passenger.ui2.RideStep
import app.ride2.StopType
import com.seltetix.core.models.PaymentType
import layout.AdLayout

/** The ride request's composables as app/ride2's restart lambdas replay them (FareSectionComposable, RideRequestComposable). */
object RideComposables {
    /**
     * A fare section: the ride option's icon and title, the subtitle, the arrival and trip times
     * (milliseconds) and the action button, which counts down [timeoutMillis] in its label.
     */
    @JvmStatic
    @Composable
    fun FareSection(title: String?, icon: Painter, etaMillis: Long, subtitle: String?, durationMillis: Long, timeoutMillis: Long, onAction: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(32.dp))
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(title.orEmpty(), fontWeight = FontWeight.SemiBold)
                Text(subtitle.orEmpty(), style = MaterialTheme.typography.bodySmall)
                Text("${etaMillis / 60000} min · ${durationMillis / 60000} min", style = MaterialTheme.typography.bodySmall)
            }
            Button(onAction) { Text("${timeoutMillis / 1000}s") }
        }
    }

    /**
     * A ride request's summary: the title, subtitle and note, the route's points, the ride type
     * with its price, seats and distance, and its confirm, cancel, retry, edit, dismiss and
     * refresh buttons.
     */
    @JvmStatic
    @Composable
    fun RideRequest(
        origin: LatLng?, destination: LatLng?, stop: LatLng?, title: String?, subtitle: String?, note: String?, price: Double?, seatCount: Int?,
        distance: Float, stops: List<*>?, rideType: RideType?, vehicleType: RideKind?, onConfirm: () -> Unit, onCancel: () -> Unit,
        onRetry: () -> Unit, onEdit: () -> Unit, onDismiss: () -> Unit, onRefresh: () -> Unit,
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text(subtitle.orEmpty())
            listOfNotNull(origin, stop, destination).forEach { Text(String.format(Locale.US, "%.5f, %.5f", it.latitude, it.longitude), style = MaterialTheme.typography.bodySmall) }
            if (!stops.isNullOrEmpty()) Text("+${stops.size}", style = MaterialTheme.typography.bodySmall)
            Text(listOfNotNull(rideType?.name ?: vehicleType?.name, seatCount?.let { "$it" }, String.format(Locale.US, "%.1f km", distance),
                price?.let { app.payment.FareCalculator.formatFare("IQD", it) }).joinToString(" · "), fontWeight = FontWeight.SemiBold)
            note?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            Button(onConfirm, Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_confirm)) }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onCancel) { Text(stringResource(R.string.common_cancel)) }
                TextButton(onEdit) { Text(stringResource(R.string.passenger_fd_no_driver_edit)) }
                TextButton(onRetry) { Text(stringResource(R.string.common_retry)) }
                TextButton(onRefresh) { Text(stringResource(R.string.common_refresh)) }
                TextButton(onDismiss) { Text(stringResource(R.string.common_close)) }
            }
        }
    }

    /**
     * The booking screen as RideScreenComposable replays it: the pickup, drop and stop fields with
     * the place lists, the ride options and fare, the promo and payment sections as their flags
     * show them, and the request, cancel and close buttons.
     */
    @JvmStatic
    @Composable
    fun RideScreen(
        hasPickup: Boolean, hasDestination: Boolean, hasStops: Boolean, rideStep: RideStep?, isEditing: Boolean, stopType: StopType?,
        isScheduled: Boolean, showMap: Boolean, showFare: Boolean, showPromo: Boolean, showStops: Boolean, isSelectingStop: Boolean,
        showPayment: Boolean, showNotes: Boolean, title: String?, stopList: List<*>?, recentPlaces: List<*>?, favorites: List<*>?,
        suggestions: List<*>?, pickupLocation: LatLng?, destinationLocation: LatLng?, currentLocation: LatLng?, mapCenter: LatLng?,
        pickupAddress: String?, dropAddress: LatLng?, pickupHint: String?, dropHint: String?, stopHint: String?, rideOptions: List<*>?,
        rideType: RideType?, paymentType: PaymentType?, paymentMethods: List<*>?, promoCodes: List<*>?, isPromoApplied: Boolean,
        promoCode: String?, promoMessage: String?, couponList: List<*>?, currency: String?, isFareLoading: Boolean, estimatedFare: Double?,
        estimatedDuration: Int?, distanceKm: Double, etaMinutes: Double, onFareChange: (Any?) -> Unit, vehicleType: RideKind?,
        surgeMultiplier: Double?, isSurge: Boolean, cityName: String?, countryCode: String?, langCode: String?, phoneNumber: String?,
        email: String?, isVerified: Boolean, token: String?, onPickupChange: (Any?) -> Unit, onDropChange: (Any?) -> Unit,
        onPickupCleared: () -> Unit, onStopChange: (Any?) -> Unit, onSearch: () -> Unit, onCancelRide: () -> Unit, onRetry: () -> Unit,
        onDismiss: () -> Unit, onSelectVehicle: (Any?) -> Unit, onSelectPayment: (Any?) -> Unit, onSelectPromo: (Any?) -> Unit,
        onApplyPromo: (Any?) -> Unit, onRemovePromo: (Any?) -> Unit, onSelectDate: (Any?) -> Unit, onClose: () -> Unit,
        onSelectStop: (Any?) -> Unit, onPlaceSelected: (Any?) -> Unit, onMapTap: (Any?) -> Unit, onRouteLoaded: (Any?) -> Unit,
        onLocationSelected: (Any?) -> Unit, onCameraMove: (Any?) -> Unit, onRideDetails: (Any?) -> Unit, onReview: (Any?, Any?) -> Unit,
        onSubmitReview: (Any?) -> Unit, onRatingChange: (Any?) -> Unit, onTipChange: (Any?) -> Unit, onCommentChange: (Any?) -> Unit,
        onBookingConfirm: (Any?) -> Unit, onShareRide: (Any?) -> Unit, onHelp: () -> Unit, onMenu: (Any?) -> Unit, onProfile: (Any?) -> Unit,
        onNotifications: (Any?) -> Unit, onWalletOpen: (Any?) -> Unit, onSettings: (Any?) -> Unit, onFilter: (Any?) -> Unit,
        onSort: (Any?) -> Unit, onRefreshList: (Any?) -> Unit, onLoadMore: (Any?) -> Unit, sheetState: AdLayout?, context: Context,
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            OutlinedTextField(pickupAddress.orEmpty(), { onPickupChange(it) }, Modifier.fillMaxWidth(), placeholder = { Text(pickupHint.orEmpty()) })
            if (hasPickup) TextButton(onPickupCleared) { Text(stringResource(R.string.common_remove)) }
            val drop = dropAddress?.let { String.format(Locale.US, "%.5f, %.5f", it.latitude, it.longitude) }.orEmpty()
            OutlinedTextField(drop, { onDropChange(it) }, Modifier.fillMaxWidth(), placeholder = { Text(dropHint.orEmpty()) })
            if (showStops) {
                stopList.orEmpty().forEach { stop -> Text("$stop", Modifier.clickable { onSelectStop(stop) }) }
                if (isSelectingStop) OutlinedTextField("", { onStopChange(it) }, Modifier.fillMaxWidth(), placeholder = { Text(stopHint.orEmpty()) })
            }
            (suggestions.orEmpty() + recentPlaces.orEmpty() + favorites.orEmpty()).forEach { place -> Text("$place", Modifier.clickable { onPlaceSelected(place) }) }
            if (showFare) {
                rideOptions.orEmpty().forEach { option -> Text("$option", Modifier.clickable { onSelectVehicle(option) }, fontWeight = if (option == rideType) FontWeight.Bold else null) }
                if (isFareLoading) CircularProgressIndicator()
                else estimatedFare?.let { Text(app.payment.FareCalculator.formatFare(currency ?: "IQD", it) + if (isSurge) " ×${surgeMultiplier ?: 1.0}" else "", fontWeight = FontWeight.SemiBold) }
            }
            if (showPromo) {
                Text(stringResource(R.string.passenger_promo_title))
                if (isPromoApplied) TextButton({ onRemovePromo(promoCode) }) { Text("${promoCode.orEmpty()} · ${stringResource(R.string.common_remove)}") }
                else promoCodes.orEmpty().forEach { code -> TextButton({ onApplyPromo(code) }) { Text("$code") } }
                promoMessage?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            if (showPayment) paymentMethods.orEmpty().forEach { method -> Text("$method", Modifier.clickable { onSelectPayment(method) }, fontWeight = if (method == paymentType) FontWeight.Bold else null) }
            Button({ onBookingConfirm(rideType) }, Modifier.fillMaxWidth(), enabled = hasPickup && hasDestination) { Text(stringResource(R.string.common_confirm)) }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onCancelRide) { Text(stringResource(R.string.common_cancel)) }
                TextButton(onClose) { Text(stringResource(R.string.common_close)) }
            }
        }
    }
}

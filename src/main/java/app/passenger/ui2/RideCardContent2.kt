/*
 * Draws one ride as a Compose card: a header with vehicle, fare and status, a rail of pickup,
 * optional stop and drop addresses, an optional cancellation reason, a driver row for completed
 * rides, an expandable details panel and a row of actions. All inputs arrive through the
 * constructor, and the card is drawn by calling the instance from inside a composition. Data flows
 * one way, from the Ride into the layout, and user actions go back out through the onAction,
 * onPrimaryClick, leftIcon and rightIcon callbacks. The only state read and written here is
 * detailsVisible, which the caller owns and this card flips. The highlighted flag switches the
 * card to an error tint, hides the fare and shows the cancellation reason.
 */
package app.passenger.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.payment.AddressNormalizer
import app.passenger.ui2.HistoryScreens.clickableIcon as actionIcon
import app.passenger.ui2.HistoryScreens.divider as sectionDivider
import app.passenger.ui2.HistoryScreens.rideStatusLabel as footerText3
import app.passenger.ui2.HistoryScreens.separator
import app.passenger.ui2.HistoryScreens.statusChip
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.toptaxi.passenger.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds the ride, the display flags and the callbacks for one card; detailsVisible is passed in as
 * MutableState so the expanded or collapsed choice lives with the caller and outlasts re-creation
 * of this object.
 */
class RideCardContent2(
    val highlighted: Boolean,
    val ride: Ride,
    val showActions: Boolean,
    val onAction: () -> Unit,
    val onPrimaryClick: () -> Unit,
    val context: Context,
    val detailsVisible: MutableState<Boolean>,
    val hasSecondaryAction: Boolean,
    val leftIcon: () -> Unit,
    val rightIcon: () -> Unit
) {
    /**
     * Making the class invocable lets a caller write card() inside a composable; it reads
     * composition locals, so it must only be called during composition.
     */
    @Composable
    operator fun invoke() {
        val localContext2 = LocalContext.current
        // animateContentSize smooths the height change when the details panel, the cancellation
        // reason or the driver row appears or disappears.
        Column(modifier = Modifier.animateContentSize()) {
            // Header: vehicle icon, title, fare and status
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 10% alpha turns the accent or error color into a faint tile behind the
                // vehicle icon, so the tile marks highlighted rides without hiding the icon.
                val iconBg = if (highlighted) {
                    MaterialTheme.colorScheme.error.copy(alpha = 0.1f)
                } else {
                    Accent2.copy(alpha = 0.1f)
                }
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(iconBg),
                    contentAlignment = Alignment.Center
                ) {
                    // The drawable id comes from AddressNormalizer.vehicleIconRes for this ride;
                    // the icon is decorative, so it has no content description.
                    Image(
                        painter = painterResource(AddressNormalizer.vehicleIconRes(ride)),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
                Spacer(Modifier.width(10.dp))
                // weight(1f) lets the title column take whatever width the icon and the fare
                // column leave, and maxLines = 1 keeps long labels from pushing the fare off the
                // row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(3.dp)
                ) {
                    Text(
                        text = AddressNormalizer.vehicleLabel(
                            localContext2,
                            ride,
                            R.string.passenger_active_vehicle_fallback
                        ),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = rideSubtitle(ride),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Spacer(Modifier.width(6.dp))
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    // For highlighted rides an em dash replaces the fare, so no amount is shown
                    // next to the status.
                    if (highlighted) {
                        Text(
                            text = "\u2014",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleSmall
                        )
                    } else {
                        Row(verticalAlignment = Alignment.Bottom) {
                            // finalFare wins when it is non-null; otherwise the estimate is shown.
                            val fare = ride.finalFare ?: ride.estimatedFare
                            // Locale.US with zero fraction digits gives grouped whole numbers
                            // regardless of device locale, e.g. 12500.6 is shown as 12,501,
                            // followed by the IQD currency label.
                            val numberFormat = NumberFormat.getNumberInstance(Locale.US)
                            numberFormat.maximumFractionDigits = 0
                            Text(
                                text = numberFormat.format(fare),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleSmall
                            )
                            Spacer(Modifier.width(2.dp))
                            Text(
                                text = stringResource(R.string.passenger_wallet_currency_iqd),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontWeight = FontWeight.Medium,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                    // footerText3 sits under the fare or dash in the same end-aligned column and
                    // receives only the ride status.
                    footerText3(ride.status)
                }
            }
            Spacer(Modifier.height(9.dp))
            // Points rail
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f))
                    .padding(horizontal = 12.dp, vertical = 10.dp)
            ) {
                // Pickup
                statusChip(ride.pickupLocation.address, Accent2, leading = true)
                // A separator follows pickup in every case, and the stop block adds its own, so
                // exactly one separator sits between each pair of points drawn.
                separator()
                // Stop (optional)
                val stopLocation = ride.stopLocation
                // The stop is read into a local val so the smart cast to non-null holds for the
                // address access.
                if (stopLocation != null) {
                    statusChip(stopLocation.address, MaterialTheme.colorScheme.tertiary)
                    separator()
                }
                // Drop
                statusChip(ride.dropLocation.address, MaterialTheme.colorScheme.error, false, true)
            }
            // Cancellation reason
            if (highlighted) {
                val cancellationReason = ride.cancellationReason
                // Null, empty and whitespace-only reasons are all skipped, so the reason row and
                // its 8 dp spacer appear only when there is text to show.
                if (cancellationReason != null && !cancellationReason.isBlank()) {
                    Spacer(Modifier.height(8.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Default.Info,
                            contentDescription = null,
                            modifier = Modifier.size(13.dp),
                            tint = MaterialTheme.colorScheme.error
                        )
                        Spacer(Modifier.width(5.dp))
                        // The label and the reason mapped through cancelReasonLabel are joined as
                        // "label: reason", with at most two lines before it is cut off.
                        Text(
                            text = stringResource(R.string.passenger_history_reason) + ": " +
                                cancelReasonLabel(ride.cancellationReason ?: ""),
                            color = MaterialTheme.colorScheme.error,
                            fontWeight = FontWeight.Medium,
                            maxLines = 2,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
            // Driver info for completed rides; the phone number is offered for 24 hours after completion
            if (ride.status == RideStatus.completed && ride.driver != null) {
                val driver = ride.driver
                // Integer division by 3,600,000 ms turns the elapsed time into whole hours, e.g.
                // 24 h 59 min elapsed gives 24 and still counts as recent while 25 h gives 25 and
                // does not. A null completedAt counts as not recent. Keyed on completedAt, the
                // result is computed once and is not re-checked as the clock moves while the card
                // stays composed.
                val recentlyCompleted = remember(ride.completedAt) {
                    val completedAt = ride.completedAt
                    completedAt != null &&
                        (System.currentTimeMillis() - completedAt.time) / 3600000 <= 24L
                }
                // A null or blank driver name falls back to the generic driver string, so the
                // avatar and name rows always have text.
                val driverName = driver?.name?.let {
                    if (it.isBlank()) stringResource(R.string.passenger_active_driver) else it
                } ?: stringResource(R.string.passenger_active_driver)
                // Color, make and model are kept only when non-blank and joined with spaces, e.g.
                // "White", null, "Corolla" gives "White Corolla".
                var vehicleText = listOf(
                    driver?.vehicle?.color,
                    driver?.vehicle?.make,
                    driver?.vehicle?.model
                ).filter { it != null && !it.isBlank() }.joinToString(" ")
                // When no vehicle detail survives the filter, the same fallback label as the
                // header is used.
                if (vehicleText.isBlank()) {
                    vehicleText = AddressNormalizer.vehicleLabel(
                        localContext2,
                        ride,
                        R.string.passenger_active_vehicle_fallback
                    )
                }
                val phoneNumber = driver?.phoneNumber
                // The call option needs both the 24-hour window and a non-blank phone number;
                // either missing hides the phone icon and shows vehicle text instead.
                val canCall = recentlyCompleted && phoneNumber != null && !phoneNumber.isBlank()
                sectionDivider()
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .size(28.dp)
                            .clip(CircleShape)
                            .background(
                                Brush.linearGradient(
                                    listOf(Color(0xFF2BC46A), Color(0xFF178A47))
                                )
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // trim() comes before take(1) so leading spaces do not yield a blank
                        // avatar initial.
                        Text(
                            text = driverName.trim().take(1),
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    Spacer(Modifier.width(10.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = driverName,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // Inside the call window the secondary line shows the driver's phone
                        // number; otherwise it shows the vehicle description.
                        Text(
                            text = if (canCall) driver?.phoneNumber ?: "" else vehicleText,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // The star action is tied only to the 24-hour window, not to whether a phone
                    // number exists, and forwards to onPrimaryClick.
                    if (recentlyCompleted) {
                        actionIcon(Icons.Default.Star, MaterialTheme.colorScheme.primary, onPrimaryClick)
                    }
                    if (canCall) {
                        Spacer(Modifier.width(6.dp))
                        // Remembering the lambda keyed on driver and context keeps the same
                        // callback across recompositions. ACTION_DIAL opens the dialer with the
                        // number filled in and does not place the call itself.
                        val callDriver = remember(driver, context) {
                            {
                                context.startActivity(
                                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driver?.phoneNumber))
                                )
                            }
                        }
                        actionIcon(Icons.Default.Phone, Accent2, callDriver)
                    }
                    // A missing rating becomes 0.0, and any rating not above zero hides the badge;
                    // "%.1f" with Locale.US prints one decimal with a dot, e.g. 4.66 becomes
                    // "4.7".
                    val rating = driver?.rating ?: 0.0
                    if (rating > 0.0) {
                        Spacer(Modifier.width(8.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "\u2605 " + String.format(Locale.US, "%.1f", rating),
                                color = Color(0xFFE8A308),
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }
            }
            // The panel built by rideDetailsPanel enters and leaves with an animation whenever the
            // caller-owned detailsVisible flag changes.
            AnimatedVisibility(visible = detailsVisible.value) {
                rideDetailsPanel(ride)
            }
            Spacer(Modifier.height(10.dp))
            // With showActions the card shows a single full-width button wired to onAction, and
            // the details toggle, found only in the other branch, is not offered.
            if (showActions) {
                Button(
                    onClick = onAction,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(11.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Accent2, contentColor = Color.White)
                ) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
            } else {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The two secondary buttons share the row width equally through weight(1f) and
                    // call leftIcon and rightIcon respectively.
                    if (hasSecondaryAction) {
                        Button(
                            onClick = leftIcon,
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(11.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Accent2, contentColor = Color.White),
                            contentPadding = PaddingValues(8.dp, 8.dp)
                        ) {
                            Icon(Icons.Default.Refresh, contentDescription = null)
                        }
                        Button(
                            onClick = rightIcon,
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(11.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                                contentColor = MaterialTheme.colorScheme.onSurface
                            ),
                            contentPadding = PaddingValues(8.dp, 8.dp)
                        ) {
                            Icon(Icons.Default.Info, contentDescription = null)
                        }
                    } else {
                        // Without secondary buttons this weighted spacer pushes the details toggle
                        // to the end of the row.
                        Spacer(Modifier.weight(1f))
                    }
                    // Keyed on the MutableState object, the toggle lambda stays the same while the
                    // caller passes the same state, and each tap flips the shared flag that drives
                    // the AnimatedVisibility above.
                    val toggleDetails = remember(detailsVisible) {
                        { detailsVisible.value = !detailsVisible.value }
                    }
                    Box(
                        modifier = Modifier
                            .size(38.dp, 34.dp)
                            .clip(RoundedCornerShape(11.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .clickable(onClick = toggleDetails),
                        contentAlignment = Alignment.Center
                    ) {
                        // The arrow points up while details are open and down while closed, and
                        // the content description switches between the hide and show strings to
                        // match.
                        Icon(
                            imageVector = if (detailsVisible.value) {
                                Icons.Default.KeyboardArrowUp
                            } else {
                                Icons.Default.KeyboardArrowDown
                            },
                            contentDescription = if (detailsVisible.value) {
                                stringResource(R.string.passenger_history_hide_details)
                            } else {
                                stringResource(R.string.passenger_history_show_details)
                            },
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
        }
    }
}

/*
 * Adapts a shipment to the shared ShipmentCardV2 layout. It picks a size scale from the screen
 * width, colors from the palette's dark flag, a vehicle mode from the service type, and a
 * localized payment label. It then passes on the shipment's addresses and total price, with route
 * features such as stops, distance and the selection toggle switched off.
 */
@file:JvmName("ShipmentCardKt")

package app.passenger.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import app.passenger.theme.LocalPassengerPalette
import com.seltetix.core.models.Ad
import com.seltetix.core.models.LogisticsServiceType
import com.seltetix.core.models.Shipment
import com.toptaxi.passenger.R

@Composable
internal fun ShipmentCard(
    shipment: Shipment,
    ad: Ad?,
    selected: Boolean,
    onPrimaryAction: (() -> Unit)?,
    onSecondaryAction: (() -> Unit)?,
    onCancel: () -> Unit,
) {
    // The width buckets are checked in order: 360 or less gives 0.90, 430 or more gives 1.08, 400
    // to 429 gives 1.04, and 361 to 399 keeps 1. For example, 412dp fails the first two checks and
    // gets 1.04.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val responsiveScale = when {
        screenWidthDp <= 360 -> 0.90f
        screenWidthDp >= 430 -> 1.08f
        screenWidthDp >= 400 -> 1.04f
        else -> 1f
    }
    val isDark = LocalPassengerPalette.current.isDark
    // The shell and text colors invert with the theme: a dark palette gets a light shell and
    // near-black subtle text, and a light palette gets the reverse.
    val shellColor = if (isDark) Color(0xFFF7F7FA) else Color(0xFF111827)
    val borderColor = Color(if (isDark) 0xFF9599A3 else 0xFF6B7280)
    val subtleText = Color(if (isDark) 0xFF09090B else 0xFFF7F7F8)
    val divider = Color(if (isDark) 0xFFF4F4F6 else 0xFF111827)
    val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Crane and towing share the CRANE mode. Cargo splits on the vehicle type id, so an id such as
    // "Pickup-2" lowercases to start with "pickup" and gives PICKUP, and any other id gives KIA.
    val mode = when (shipment.serviceType) {
        LogisticsServiceType.cargo -> {
            if (shipment.vehicleType.id.lowercase().startsWith("pickup")) DriverSearchSource.PICKUP
            else DriverSearchSource.KIA
        }
        LogisticsServiceType.crane,
        LogisticsServiceType.towing -> DriverSearchSource.CRANE
    }
    // The visual is remembered per mode, so mode.visual() runs again only when the mode changes.
    val visual = remember(mode) { mode.visual() }
    // Only a case-insensitive "cash" is localized; any other payment method is shown as its raw
    // string.
    val paymentLabel = if (shipment.paymentMethod.equals("cash", ignoreCase = true)) {
        stringResource(R.string.passenger_payment_cash)
    } else {
        shipment.paymentMethod
    }
    // The route inputs are fixed here (no stops, zero distance, no title, a no-op toggle handler),
    // and the total is passed as both price and fare. hasPrimaryAction and hasSecondaryAction tell
    // whether each callback is non-null, and the click lambdas invoke the callbacks null-safely.
    ShipmentCardV2(
        ad = ad,
        responsiveScale = responsiveScale,
        mode = mode,
        selectedBorder = null,
        stops = 0,
        isDark = isDark,
        shellColor = shellColor,
        borderColor = borderColor,
        showSelectionToggle = false,
        showRouteCompleteTitle = false,
        price = shipment.price.total,
        distanceKm = 0.0,
        fare = shipment.price.total,
        rtl = rtl,
        interactionSource = remember { MutableInteractionSource() },
        routeLoading = false,
        hasPrimaryAction = onPrimaryAction != null,
        hasSecondaryAction = onSecondaryAction != null,
        icon = visual.icon,
        iconChipColor = visual.chipColor,
        subtleText = subtleText,
        divider = divider,
        selected = selected,
        title = null,
        pickupAddress = shipment.pickupLocation.address,
        dropAddress = shipment.dropLocation.address,
        paymentLabel = paymentLabel,
        onToggleSelection = {},
        onPrimaryClick = { onPrimaryAction?.invoke() },
        onSecondaryClick = { onSecondaryAction?.invoke() },
        onCancel = onCancel,
    )
}

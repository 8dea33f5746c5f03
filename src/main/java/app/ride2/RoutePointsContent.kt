/*
 * Draws a route section made of a header and, when stops are enabled, pickup, optional stop and
 * dropoff rows with an add/remove-stop control, followed by one full-width action button. All data
 * and callbacks come in through the constructor, and the instance itself is the composable lambda,
 * so it can be passed wherever a @Composable () -> Unit is expected. Clicks are only forwarded to
 * the supplied callbacks. The only thing kept across recompositions is the remembered button
 * handler.
 */
package app.ride2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material.icons.filled.StopCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PaletteColors as PassengerPalette
import com.toptaxi.passenger.R

/**
 * stopsEnabled gates the whole row list. hasStopPoint only chooses between showing the stop row
 * with a remove link and showing an add-stop link.
 */
class RoutePointsContent(
    @JvmField val stopsEnabled: Boolean,
    @JvmField val colors: PassengerPalette,
    @JvmField val pickupAddress: String,
    @JvmField val pickupPlaceId: Long,
    @JvmField val pickupMeta: Long,
    @JvmField val onPickupClick: () -> Unit,
    @JvmField val hasStopPoint: Boolean,
    val stopTint: Color,
    @JvmField val stopAddress: String,
    @JvmField val onStopClick: () -> Unit,
    @JvmField val dropoffAddress: String,
    @JvmField val onDropoffClick: () -> Unit,
    @JvmField val pickupEnabled: Boolean,
    @JvmField val dropoffEnabled: Boolean,
    @JvmField val onMapClick: () -> Unit,
    @JvmField val onRouteClick: () -> Unit,
    @JvmField val onRemoveStopClick: () -> Unit,
    @JvmField val sectionTitle: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            // The header is always laid out left-to-right.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // The header also receives stopsEnabled and is composed whether or not the rows
                // below are shown.
                RoutePointsHeader(colors, onRouteClick, stopsEnabled)
            }
            if (stopsEnabled) {
                Spacer(Modifier.height(10.dp))
            }
            // With stopsEnabled false, only the header, the 8dp gap and the action button are
            // drawn, and the row callbacks are reachable only through the button.
            if (stopsEnabled) {
                RoutePointRow(
                    stringResource(R.string.parity18f_pickup_point),
                    Icons.Filled.MyLocation,
                    colors.primary,
                    pickupAddress,
                    pickupPlaceId,
                    pickupMeta,
                    onPickupClick,
                )
                // The stop row sits between pickup and dropoff with its own divider above it. Both
                // dividers use stopTint at 30% alpha.
                if (hasStopPoint) {
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 8.dp),
                        color = stopTint.copy(alpha = 0.3f),
                    )
                    RoutePointRow(
                        stringResource(R.string.parity18f_stop_point),
                        Icons.Filled.StopCircle,
                        colors.secondary,
                        stopAddress,
                        pickupPlaceId,
                        pickupMeta,
                        onStopClick,
                    )
                }
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = stopTint.copy(alpha = 0.3f),
                )
                // Dropoff always comes last and has a divider above it, whether or not a stop row
                // is shown.
                RoutePointRow(
                    stringResource(R.string.parity18f_dropoff_point),
                    Icons.Filled.LocationOn,
                    colors.accent,
                    dropoffAddress,
                    pickupPlaceId,
                    pickupMeta,
                    onDropoffClick,
                )
                // A 6dp gap, then a full-width, vertically centred row holding the single add or
                // remove control.
                Spacer(Modifier.height(6.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // One slot toggles between a remove link when a stop exists and an add link
                    // otherwise. The add link fires onStopClick, the same callback used by tapping
                    // the stop row.
                    if (hasStopPoint) {
                        Row(
                            modifier = Modifier.clickable(onClick = onRemoveStopClick),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                Icons.Filled.RemoveCircle,
                                null,
                                Modifier.width(14.dp).height(14.dp),
                                tint = colors.accent,
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                stringResource(R.string.parity18f_remove_stop),
                                color = colors.accent,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    } else {
                        Row(
                            modifier = Modifier.clickable(onClick = onStopClick),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A 20dp accent-coloured circle with a white 12dp plus centred inside
                            // it.
                            Box(
                                modifier = Modifier.width(20.dp).height(20.dp).background(colors.accent, CircleShape),
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(
                                    Icons.Filled.Add,
                                    null,
                                    Modifier.width(12.dp).height(12.dp),
                                    tint = Color.White,
                                )
                            }
                            Spacer(Modifier.width(4.dp))
                            Text(
                                stringResource(R.string.parity18f_add_stop),
                                color = colors.primary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
            }
            // This gap is drawn in both modes, so the button always sits 8dp below whatever
            // precedes it.
            Spacer(Modifier.height(8.dp))
            // The remember keys list every value the lambda reads. A new handler is therefore
            // built whenever any of them changes, and an outdated callback is not kept.
            val onActionClick = remember(pickupEnabled, onPickupClick, dropoffEnabled, onDropoffClick, onMapClick) {
                {
                    // Branch order sends the first point that is not enabled to its own callback.
                    // Pickup false calls onPickupClick even if dropoff is also false. Pickup true
                    // and dropoff false calls onDropoffClick. Both true calls onMapClick.
                    when {
                        !pickupEnabled -> onPickupClick()
                        !dropoffEnabled -> onDropoffClick()
                        else -> onMapClick()
                    }
                }
            }
            // A transparent container and zero content padding mean the button paints no fill and
            // leaves no inset. What shows inside the 56dp, 16dp-rounded area comes from the
            // content slot.
            Button(
                onClick = onActionClick,
                modifier = Modifier.fillMaxWidth().height(56.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                contentPadding = PaddingValues(0.dp),
            ) {
                // sectionTitle reaches only this label, not the header.
                RoutePointsButtonLabel(colors, sectionTitle)
            }
        }
    }
}

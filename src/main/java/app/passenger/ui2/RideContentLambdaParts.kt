package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.passenger.theme.LocalPassengerPalette
import app.passenger.theme.PassengerColors
import com.google.android.gms.maps.model.LatLng
import com.seltetix.core.models.IraqiCities
import com.toptaxi.passenger.R

/** The logistics form's cargo kinds as RideContentLambda kind 4 reads them (CargoMode's values). */
typealias LogisticsVehicle = RideServiceKind

/** The cities in their list's order (RideContentLambda's city menu). */
fun IraqiCities.getAll(): List<String> = all

/** PassengerColors' texts under the names RideContentLambda reads them. */
val PassengerColors.primaryText: Long get() = textPrimary
val PassengerColors.secondaryText: Long get() = textSecondary
val PassengerColors.mutedText: Long get() = textMuted

/** The fixed contents of RideContentLambda's menu: its item's label and the button's icon. Guess: the menu opens the support chat. */
object PassengerComposableSingletons {
    @JvmField
    val menuItemLabel: (Composer, Int) -> Unit = { composer, _ -> composer.content { Text(stringResource(R.string.passenger_sos_chat)) } }

    @JvmField
    val menuButtonIcon: (Composer, Int) -> Unit = { composer, _ -> composer.content { Icon(Icons.Filled.MoreVert, null) } }
}

/** The menu's item (kind 2): closes the menu ([expanded]) and sets what it opens ([opened]). */
@Suppress("UNCHECKED_CAST")
class StatePairAction(private val expanded: MutableState<*>, private val opened: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (expanded as MutableState<Any?>).value = false
        (opened as MutableState<Any?>).value = true
    }
}

/** Opens (kind 1) or closes (kind 2) a menu. */
@Suppress("UNCHECKED_CAST")
class SingleStateAction(private val kind: Int, private val expanded: MutableState<*>) : () -> Unit {
    override fun invoke() {
        (expanded as MutableState<Any?>).value = kind == 1
    }
}

/** A city of the list picked (RideContentLambda's city menu): it becomes [selected] and the menu ([expanded]) closes. */
@Suppress("UNCHECKED_CAST")
fun SelectionAction(city: String, expanded: MutableState<*>, selected: MutableState<*>, kind: Int): () -> Unit = {
    (selected as MutableState<Any?>).value = city
    (expanded as MutableState<Any?>).value = false
}

/** The map of a route (showPassengerMap) as a compiled call gives it: composer, change flags, and the arguments left at their defaults by [defaults]. */
object MapComponents {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun routeMap(
        modifier: Modifier, origin: LatLng?, destination: LatLng?, pickup: LatLng?, dropoff: LatLng?, puck: LatLng?, stop: LatLng?,
        initialZoom: Float, routeZoom: Float, pickZoom: Float, pickMode: Boolean, pinType: StopType?, showPin: Boolean,
        showUserLocation: Boolean, routePoints: List<LatLng>?, routeOverride: List<LatLng>?, stopPoints: List<LatLng>?,
        onMapClick: ((LatLng) -> Unit)?, onRetry: (() -> Unit)?, onCameraMove: ((LatLng) -> Unit)?, onPick: Function1<*, *>,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        composer.content {
            showPassengerMap(
                modifier, origin, destination, pickup,
                if (default(4)) null else dropoff, if (default(5)) null else puck, if (default(6)) null else stop,
                if (default(7)) 15.6f else initialZoom, if (default(8)) 15.6f else routeZoom, if (default(9)) 15.6f else pickZoom,
                if (default(10)) false else pickMode, if (default(11) || pinType == null) StopType.Pickup else pinType,
                if (default(12)) true else showPin, if (default(13)) false else showUserLocation,
                if (default(14)) emptyList() else routePoints.orEmpty(), if (default(15)) null else routeOverride,
                if (default(16)) emptyList() else stopPoints.orEmpty(), if (default(17)) null else onMapClick,
                if (default(18)) null else onRetry, if (default(19)) null else onCameraMove,
                onPick as (LatLng) -> Unit,
            )
        }
    }
}

/** The logistics form's card pieces as compiled calls give them (composer and change flags last). */
object LogisticsComponents {
    /** A card's header: the [icon], the [title] and its [hint] under it. */
    @JvmStatic
    fun sectionHeader(title: String, hint: String, icon: ImageVector?, showIcon: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composer.content {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                if (showIcon && icon != null) Icon(icon, null, tint = LocalPassengerPalette.current.primary)
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text(title, fontWeight = FontWeight.SemiBold, color = LocalPassengerPalette.current.textPrimary)
                    Text(hint, style = MaterialTheme.typography.bodySmall, color = LocalPassengerPalette.current.textSecondary)
                }
            }
        }

    @JvmStatic
    fun formatPrice(price: Double): String = app.passenger.ui2.formatPrice(price)

    /** A line of the price breakdown: its label and its amount. */
    @JvmStatic
    fun priceRow(label: String, value: String, composer: Composer, changed: Int) = composer.content { PriceRow(label, value) }
}

/** RideContentLambda called as a content slot (RideScreenContent3's chat header: kind 1, its menu), with no scope. */
operator fun RideContentLambda.invoke(composer: Composer, changed: Int) {
    invoke(null, composer, changed)
}

/*
 * Packs many small Compose pieces of the passenger screens into one function object. The integer
 * kind picks which piece is drawn, and the two untyped slots, first and second, carry that piece's
 * inputs, which each branch casts to the types it expects. A caller builds an instance with a kind
 * and its arguments, then calls it directly as a composable or through its two-argument function
 * face. Nothing checks ahead of time that a kind and its arguments match. A mismatch shows up as a
 * cast failure only when that branch runs, or later for unchecked generic casts.
 */
package app.passenger.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.Forward
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.LocalParking
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Toll
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.passenger.profile.ButtonVariant
import app.passenger.theme.PassengerPalette
import app.passenger.theme.SearchFieldStyle
import app.payment.FareCalculator
import app.valvovik.payment.PaymentManager
import app.valvovik.payment.PaymentProcessor
import app.ride.RideRepository
import coil.compose.AsyncImage
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import com.seltetix.core.models.Transaction
import com.toptaxi.passenger.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.components.ButtonUi

// Composable content slots; [kind] selects which one is drawn.
class RideScreenContent(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?) -> Any? {

    /**
     * Same object with the first two parameters swapped, so text leads: RideScreenContent("Ali",
     * 0, 2.5) builds the same value as RideScreenContent(0, "Ali", 2.5).
     */
    constructor(text: String, kind: Int, second: Any?) : this(kind, text, second)

    /** Its face as the composable lambda (composer, changed) that RideMapContent and the country sheet hand to the composer. */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as androidx.compose.runtime.Composer).content { this() }
        return Unit
    }

    /**
     * Draws exactly one branch per call, chosen by kind; every kind outside 0 to 13, negatives
     * included, falls through to the picker dialog at the end.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            // Shipment banner: first is an optional String name and second an optional Double
            // distance, and each part is appended only when it is non-null, so with both null only
            // the fixed prefix is shown.
            0 -> {
                Text(
                    text = buildString {
                        append("📦 صندوقك بالطريق")
                        (first as String?)?.let {
                            append(" لـ")
                            append(it)
                        }
                        (second as Double?)?.let {
                            append(" — باقي ")
                            // Locale.US keeps the decimal point a dot on any device locale, and
                            // %.1f rounds to one decimal, so 3.456 is shown as 3.5.
                            append(String.format(Locale.US, "%.1f", it))
                            append(" كم")
                        }
                    },
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                    color = Color.DarkGray,
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // Wallet top bar. On back, the processor is reset before onBack runs, so its state is
            // cleared even if onBack leaves the screen.
            1 -> {
                val processor = first as PaymentProcessor
                val onBack = second as () -> Unit
                ScreenTopBar(stringResource(R.string.wallet_areeba_title), { processor.reset(); onBack() })
            }
            // Same pattern as kind 1, but the PaymentManager is reset before the back callback
            // runs.
            2 -> {
                val manager = first as PaymentManager
                val onBack = second as () -> Unit
                ScreenTopBar(stringResource(R.string.wallet_fib_title), { manager.reset(); onBack() })
            }
            3 -> {
                val sq = first as MutableState<String>
                // The clear button exists only while the text is non-empty. Setting the value to
                // "" removes the button on the next recomposition.
                if (sq.value.length > 0) {
                    IconButton(onClick = { sq.value = "" }) {
                        ClearSearchIcon(second as SearchFieldStyle)
                    }
                }
            }
            4 -> {
                val palette = first as PassengerPalette
                // Accepts a list of any element type because only its size is read, for the count
                // in the header text.
                val results = second as List<*>
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Grab handle.
                    Box(
                        Modifier.width(32.dp).height(4.dp)
                            .background(palette.secondaryText.copy(alpha = 0.5f), RoundedCornerShape(20))
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        stringResource(R.string.passenger_map_results_count, results.size),
                        color = palette.secondaryText,
                        fontSize = 12.sp,
                    )
                }
            }
            // Full-size photo viewer. Setting the shared selectedPhoto state to null, by tapping
            // anywhere on the box or the close button, is the only way this branch signals it
            // should close.
            5 -> {
                // The thumbnail URL is rewritten by plain text replacement, so a URL without
                // "maxwidth=120" is loaded unchanged.
                val url = first as String
                val selectedPhoto = second as MutableState<String?>
                Box(
                    Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(20))
                        .background(MaterialTheme.colorScheme.surface)
                        .pointerInput(Unit) { detectTapGestures(onTap = { selectedPhoto.value = null }) },
                ) {
                    // Load a larger rendition than the thumbnail.
                    AsyncImage(
                        model = url.replace("maxwidth=120", "maxwidth=800"),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().aspectRatio(4f / 3f),
                        contentScale = ContentScale.Fit,
                    )
                    // Declared after the image inside the Box, so it is drawn on top at the
                    // top-right corner. Its circle background keeps the white icon visible over
                    // light photos.
                    IconButton(
                        onClick = { selectedPhoto.value = null },
                        modifier = Modifier.align(Alignment.TopEnd).padding(10.dp).size(32.dp)
                            .background(Color.Black.copy(alpha = 0.55f), CircleShape),
                    ) { Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White) }
                }
            }
            6 -> {
                val colors = first as ColorScheme
                // The label is read once per composition; a null label renders as an empty Text
                // rather than hiding the row.
                val label = (second as MutableState<String?>).value
                Text(
                    text = label ?: "",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                    color = colors.onErrorContainer,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            7 -> {
                // Active-ride banner. Reading pulseAlpha.value while composing makes this branch
                // recompose on every change of the animated value, which drives the pulsing icon
                // background.
                val pulseAlpha = first as State<Float>
                val ride = second as Ride
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        Modifier.size(40.dp).clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primary.copy(alpha = pulseAlpha.value)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(painterResource(rideIconRes(ride)), contentDescription = null, modifier = Modifier.size(24.dp))
                    }
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        // Kept in a local so the vehicle type is computed once and reused by every
                        // status check below.
                        val vehicleType = rideVehicleType(ride)
                        Text(
                            rideTitle(LocalContext.current, ride, R.string.passenger_active_ride_banner_title),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        // Goods vehicles get shipment wording.
                        val rideStatusMessage = when (ride.status) {
                            // The same three types, KIA, PICKUP and CRANE, are tested in each of
                            // the four ride phases below. A type added to one set but not the
                            // others would mix shipment and ride wording across phases.
                            RideStatus.searching ->
                                if (setOf(VehicleType.KIA, VehicleType.PICKUP, VehicleType.CRANE).contains(vehicleType))
                                    stringResource(R.string.passenger_shipment_status_searching)
                                else stringResource(R.string.passenger_ride_status_searching)
                            RideStatus.driverAssigned ->
                                if (setOf(VehicleType.KIA, VehicleType.PICKUP, VehicleType.CRANE).contains(vehicleType))
                                    stringResource(R.string.passenger_shipment_status_driver_assigned)
                                else stringResource(R.string.parity18f_driver_on_way)
                            RideStatus.driverArrived ->
                                if (setOf(VehicleType.KIA, VehicleType.PICKUP, VehicleType.CRANE).contains(vehicleType))
                                    stringResource(R.string.passenger_shipment_status_driver_arrived)
                                else stringResource(R.string.parity18f_driver_arrived)
                            RideStatus.inProgress ->
                                if (setOf(VehicleType.KIA, VehicleType.PICKUP, VehicleType.CRANE).contains(vehicleType))
                                    stringResource(R.string.passenger_shipment_status_picked_up)
                                else stringResource(R.string.passenger_active_in_progress)
                            // The two payment states use the same text for every vehicle type. Any
                            // status not listed falls back to the same title text shown in the
                            // first line.
                            RideStatus.paymentRequested -> stringResource(R.string.passenger_active_payment_requested)
                            RideStatus.paymentConfirmed -> stringResource(R.string.passenger_active_payment_confirmed)
                            else -> rideTitle(LocalContext.current, ride, R.string.passenger_active_ride_banner_title)
                        }
                        Text(
                            rideStatusMessage,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Only a visual cue; this branch sets no click handler itself.
                    Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            8 -> {
                // Location permission gate. Both actions come from the caller, and this branch
                // only places them as a filled and an outlined full-width button.
                val onAllow = first as () -> Unit
                val onOpenSettings = second as () -> Unit
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 22.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(stringResource(R.string.passenger_location_gate_title), style = MaterialTheme.typography.headlineSmall)
                    Text(
                        stringResource(R.string.passenger_location_gate_subtitle),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    ButtonUi(stringResource(R.string.passenger_location_gate_allow), onAllow, modifier = Modifier.fillMaxWidth())
                    ButtonUi(
                        stringResource(R.string.passenger_location_gate_settings),
                        onOpenSettings,
                        modifier = Modifier.fillMaxWidth(),
                        variant = ButtonVariant.Outline,
                    )
                }
            }
            9 -> {
                val ride = first as Ride
                // remember keeps one repository per position in the composition across
                // recompositions. It is created again only when this branch leaves and re-enters
                // the composition.
                val repo = remember { RideRepository() }
                val nav = second as NavHostController
                // popBackStack returns a Boolean, so this lambda returns it too, and the value is
                // passed along unchanged as the back action.
                val backAction = { nav.popBackStack() }
                // Navigates by the literal route "main/home", so that route name must match one
                // registered in the navigation graph.
                val mapAction = { nav.navigate("main/home") }
                FareCalculator.RideDetailsSheet(ride, repo, backAction, mapAction)
            }
            10 -> {
                // Generic top bar: first is the title and second the back callback, with no reset
                // step, unlike kinds 1 and 2.
                ScreenTopBar(first as String, second as () -> Unit)
            }
            11 -> renderReceipt(first as String, second as Ride)
            12 -> {
                // Each chip gets its own key plus the current selection, and its click calls
                // select with that same key. A chip's key and the string it reports therefore
                // always agree.
                val selectedCategory = first as String
                val select = second as (String) -> Unit
                Column(Modifier.padding(16.dp)) {
                    Text(
                        stringResource(R.string.passenger_saved_locations_category),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(Modifier.height(12.dp))
                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        SavedLocationCategoryChip("home", Icons.Filled.Home, selectedCategory, { select("home") })
                        SavedLocationCategoryChip("work", Icons.Filled.Work, selectedCategory, { select("work") })
                        SavedLocationCategoryChip("gym", Icons.Filled.FitnessCenter, selectedCategory, { select("gym") })
                        SavedLocationCategoryChip("school", Icons.Filled.School, selectedCategory, { select("school") })
                        SavedLocationCategoryChip("other", Icons.Filled.Forward, selectedCategory, { select("other") })
                    }
                }
            }
            // onClick may be null, in which case no history row is clickable; see renderHistory.
            13 -> renderHistory(first as List<Pair<Long, List<Transaction>>>, second as ((String) -> Unit)?)
            else -> {
                // Picker dialog: first receives the picked value and second is the open flag that
                // the dialog closes through.
                val onPicked = first as (String) -> Unit
                val open = second as MutableState<Boolean>
                PickerDialog(
                    { open.value = false },
                    { value: String ->
                        onPicked(value)
                        // The pick is delivered before the flag is cleared. Dismissing without a
                        // pick clears the flag only and never calls onPicked.
                        open.value = false
                    },
                )
            }
        }
    }

    /**
     * Renders grouped transaction history. Each pair holds a date in epoch milliseconds and that
     * group's transactions, and is drawn as one date header followed by its rows, in the order the
     * list gives.
     */
    @Composable
    private fun renderHistory(activity: List<Pair<Long, List<Transaction>>>, onClick: ((String) -> Unit)?) {
        Column(Modifier.fillMaxWidth()) {
            activity.forEach { (date, txs) ->
                Box(
                    Modifier.fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
                        .padding(horizontal = 15.dp, vertical = 8.dp),
                ) {
                    // The same millisecond value feeds both the Date used for formatting and the
                    // Calendar used for the day comparison below.
                    val day = Date(date)
                    val today = Calendar.getInstance()
                    // Cloning today before subtracting a day leaves today untouched. Calendar
                    // carries the change across the year boundary, so on the first day of a year,
                    // yesterday lands in the previous year.
                    val yesterday = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
                    val cal = Calendar.getInstance().apply { time = day }
                    val dayLabel = SimpleDateFormat("d MMMM", Locale.getDefault()).format(day)
                    // Both year and day-of-year must match, because day-of-year alone repeats
                    // every year. Today and yesterday get a short day and month label after a
                    // prefix, and any other day gets the full date with its year.
                    val label = when {
                        cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                            cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) ->
                            stringResource(R.string.passenger_history_today) + " — " + dayLabel
                        // Checked only after today fails, so a date that is today never gets the
                        // yesterday label.
                        cal.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
                            cal.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR) ->
                            stringResource(R.string.passenger_history_yesterday) + " — " + dayLabel
                        else -> SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(day)
                    }
                    Text(
                        text = label,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                // Dividers go only between rows, never before the first row of a group. The 59dp
                // start padding keeps them clear of the row's leading edge.
                txs.forEachIndexed { index, tx ->
                    if (index > 0) {
                        HorizontalDivider(
                            modifier = Modifier.padding(start = 59.dp),
                            color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                        )
                    }
                    // Copied into a local val so the null and blank checks smart-cast it to a
                    // non-null String inside the click lambda.
                    val rideId = tx.rideId
                    // Rows without a ride, or without a click handler, are not clickable.
                    val onRowClick: (() -> Unit)? =
                        if (rideId == null || rideId.isBlank() || onClick == null) null else { { onClick(rideId) } }
                    // A null onRowClick is passed through as is, so whether a row reacts to taps
                    // is decided here: a missing or blank rideId, or no onClick, yields null.
                    FareCalculator.TransactionRow(tx, onRowClick)
                }
            }
        }
    }
}

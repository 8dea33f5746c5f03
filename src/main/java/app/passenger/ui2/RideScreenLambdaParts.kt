package app.passenger.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.Ride
import com.toptaxi.passenger.R

/** The driver as RideScreenLambda kind 0 (the driver sheet) shows him. */
typealias DriverInfo = PassengerDriverUi

/** The driver sheet's ride card (kind 0) under the name RideScreenLambda calls it (RideContentLambda is the logistics form's cards). */
fun RideContentLambda(ride: Ride, kind: Int): (Composer, Int) -> Unit = RideRouteCard(ride, kind)

/** The driver sheet's ride card (kind 0): the ride's pickup and drop-off. */
class RideRouteCard(private val ride: Ride, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        Column(Modifier.padding(12.dp)) {
            TitleSubtitle(stringResource(R.string.share_trip_pickup), ride.pickupLocation.address.ifBlank { "-" })
            TitleSubtitle(stringResource(R.string.share_trip_dropoff), ride.dropLocation.address.ifBlank { "-" })
        }
    }
}

/** Runs [first], then [second] (the driver sheet's details button: close, then the details). */
class SequentialActions(private val first: () -> Unit, private val second: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}

/** A read-only field's value change (kind 8): its text comes from the menu, so typing changes nothing. */
class ValueChangeLambda(private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) = Unit
}

/** The dropdown field's label and placeholder (RideScreenLambda kind 1). Guess: the complaint type's field. */
object DropdownSingletons {
    val labelContent: (Composer, Int) -> Unit = { composer, _ -> composer.content { ScreenContent2.ComplaintsTypeLabel() } }
    val placeholderContent: (Composer, Int) -> Unit = { composer, _ -> composer.content { Text(stringResource(R.string.passenger_airport_tap_to_select)) } }
}

/** The dropdown's trailing arrow (kind 13), turned by [expanded]. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class StateContentLambda(private val kind: Int, private val expanded: MutableState<Boolean>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) }
}

/** Closes the dropdown's menu (kind 4). */
class StateActionLambda(private val kind: Int, private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { expanded.value = false }
}

package app.passenger.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import app.ride.PricingConfigRepository
import app.ride.RideRepository
import com.seltetix.core.models.RideType
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

/** A border in a packed palette colour. */
fun BorderStroke(width: Dp, color: Long): BorderStroke = BorderStroke(width, Color(color.toULong()))

/**
 * A ride type's card in the airport ride-type sheet (RideTypeSheetContent): closes the sheet,
 * selects the type and hands it on.
 */
class RideTypeClickHandler(
    private val sheetOpen: AtomicBoolean,
    private val scope: CoroutineScope,
    private val selection: MutableState<RideType?>,
    private val rideType: RideType,
    private val onSelected: (RideType) -> Unit,
    private val pricingRepository: PricingConfigRepository,
    private val rideRepository: RideRepository,
    private val pendingState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        sheetOpen.set(false)
        selection.value = rideType
        onSelected(rideType)
    }
}

/** A ride type card's body: its name (the airport labels for the large and XL classes) and seats. */
@Composable
fun ReasonListContent(rideType: RideType, largeLabel: String, xlLabel: String, textColor: Color, kind: Int) {
    val label = when (normalizeCarType(rideType.name)) {
        "business" -> largeLabel
        "xl" -> xlLabel
        else -> rideType.name
    }
    Column(Modifier.padding(16.dp)) {
        Text(label, color = textColor, fontWeight = FontWeight.SemiBold)
        Text(stringResource(R.string.passenger_airport_vehicle_capacity_description, rideType.capacity), color = textColor.copy(alpha = 0.7f))
    }
}

/*
 * Builds the ride-type picker sheet: each card gets a remembered RideTypeClickHandler that shares
 * the selection state, sheet flag, coroutine scope, repositories and pending state with the
 * caller, and the card body is drawn by ReasonListContent.
 */
package app.passenger.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PassengerPalette
import app.ride.PricingConfigRepository
import app.ride.RideRepository
import com.seltetix.core.models.RideType
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

// Body of the ride-type bottom sheet: a title and one clickable card per ride type.
// Falls back to the two airport ride types while no ride types are loaded.
class RideTypeSheetContent(
    private val title: String,
    private val textColor: Color,
    private val largeAirportLabel: String,
    private val xlAirportLabel: String,
    private val rideTypes: MutableState<List<RideType>>,
    private val rideTypeSelection: MutableState<RideType?>,
    private val sheetOpen: AtomicBoolean,
    private val coroutineScope: CoroutineScope,
    private val bookingAction: PricingConfigRepository,
    private val rideController: RideRepository,
    private val onRideTypeSelected: (RideType) -> Unit,
    private val useAccentColor: Boolean,
    private val theme: PassengerPalette,
    private val pendingState: MutableState<Any?>,
) : @Composable (ColumnScope, Composer, Int) -> Unit {
    /**
     * Reads rideTypes.value during composition, so putting a new list into that state redraws the
     * sheet with the new cards.
     */
    @Composable
    override fun invoke(
        sheet: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // An empty list is replaced by two fixed types, airport_large with 4 seats and airport_xl
        // with 6, named with the labels passed in, so the sheet never shows only a title.
        val listItemsType: Iterable<RideType> = rideTypes.value.ifEmpty {
            arrayOf(
                RideType(
                    id = "airport_large",
                    name = largeAirportLabel,
                    capacity = 4
                ),
                RideType(
                    id = "airport_xl",
                    name = xlAirportLabel,
                    capacity = 6
                )
            ).asList()
        }
        // The column fills the sheet width with 16 dp padding and keeps 8 dp between the title and
        // each card.
        Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth(1.0f)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title, color = textColor, fontSize = 24.sp, fontWeight = FontWeight.Bold
            )
            // Cards appear in the same order as the list.
            for (rideType in listItemsType) {
                // Cached per card; a new handler is built only when one of the listed keys
                // changes, such as a different rideType or selection state object.
                val onClickFactory = remember(
                    rideTypeSelection,
                    sheetOpen,
                    coroutineScope,
                    rideType,
                    bookingAction,
                    rideController,
                    onRideTypeSelected,
                ) {
                    RideTypeClickHandler(
                        sheetOpen,
                        coroutineScope,
                        rideTypeSelection,
                        rideType,
                        onRideTypeSelected,
                        bookingAction,
                        rideController,
                        pendingState
                    )
                }
                // The whole card is the click target; its fill is a fixed dark color when
                // useAccentColor is set, otherwise the theme's surfaceOverlay, with a 1 dp theme
                // border and 12 dp rounded corners.
                Surface(
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxWidth(1.0f)
                        .clickable(onClick = onClickFactory),
                    shape = RoundedCornerShape(12.dp),
                    color = if (useAccentColor) Color(0xFF202430) else Color(theme.surfaceOverlay.toULong()),
                    border = BorderStroke(1.dp, theme.border)
                ) {
                    // Both airport labels are passed with the ride type and text color to build
                    // the card's content.
                    ReasonListContent(
                        rideType,
                        largeAirportLabel,
                        xlAirportLabel,
                        textColor,
                        1
                    )
                }
            }
        }
    }
}

/*
 * Renders one lazy-list row as a Compose item-content function, picking one of four layouts by
 * caseIndex. Each call casts items[index] to the model its case expects and builds click handlers
 * from the four captured values. The handlers are remembered, so they stay the same object across
 * recompositions while their keys are unchanged. Saved locations become bordered clickable cards,
 * case 1 hands off to PlaceResultItem, promos go to ActionRouter.PromoItem, and any other case
 * renders a ride history entry.
 */
package app.passenger.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PassengerPalette
import app.payment.ActionRouter
import payment2.ComposableContent

// Item content shared by several lazy lists; caseIndex selects which kind of list item is rendered.
class LazyListItemLambda(
    val items: List<Any?>,
    val captureOne: Any?,
    val captureTwo: Any?,
    val captureThree: Any?,
    val captureFour: Any?,
    val caseIndex: Int,
) : @Composable (androidx.compose.foundation.lazy.LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        // caseIndex is fixed at construction, so every item one instance renders uses the same
        // branch; any value other than 0, 1 or 2, negatives included, falls to the ride branch.
        when (caseIndex) {
            0 -> {
                // The cast throws ClassCastException if the list holds another type for this case.
                val s = items[index] as com.seltetix.core.models.SavedLocation
                // A saved location whose location is null emits nothing, so that index takes no
                // space in the list.
                s.location?.let { selected ->
                    val onPick = androidx.compose.runtime.remember(selected) { LocationUpdateTask(selected, captureOne, captureTwo, captureThree, captureFour, 0) }
                    // The whole card is the click target, and its handler is keyed on selected, so
                    // it is rebuilt only when that location changes.
                    Card(
                        modifier = Modifier.fillMaxWidth().clickable(onClick = onPick),
                        shape = RoundedCornerShape(ColorPalette.cardCornerRadius),
                        colors = CardDefaults.cardColors(containerColor = AppSurface.cardBackground()),
                        border = androidx.compose.foundation.BorderStroke(1.dp, AppSurface.cardBorder()),
                    ) {
                        // Passes the card's content scope, the current composer and 0 to
                        // ComposeLambda case 0, along with the saved location and its non-null
                        // location.
                        ComposeLambda(0, s, selected).invoke(this, currentComposer, 0)
                    }
                }
            }
            1 -> {
                // The list and index pass through unchanged, so PlaceResultItem does its own
                // lookup and cast.
                PlaceResultItem(items, index, captureOne, captureTwo, captureThree, captureFour)
            }
            2 -> {
                val promo = items[index] as com.seltetix.core.models.Promo
                // The handler is rebuilt only when captureOne, the promo, captureTwo or
                // captureThree changes.
                val onOpen = androidx.compose.runtime.remember(captureOne, promo, captureTwo, captureThree) {
                    LocationUpdateTask(captureOne, promo, captureTwo, captureFour, captureThree, 2)
                }
                ActionRouter.PromoItem(promo, onOpen)
            }
            else -> {
                val ride = items[index] as com.seltetix.core.models.Ride
                // The 11 dp bottom padding spaces consecutive ride entries apart.
                Box(
                    modifier = Modifier
                        .padding(bottom = 11.dp)
                ) {
                    // A capture that is not a one-argument function fails here with
                    // ClassCastException. A function of another parameter type passes this cast
                    // and fails only when the handler is invoked.
                    val onOpen = captureOne as (ride: com.seltetix.core.models.Ride) -> Unit
                    // Each handler wraps its callback and the ride with its own mode number from 0
                    // to 3. It is remembered on both, so a new ride or callback yields a new
                    // handler.
                    val openRide = androidx.compose.runtime.remember(onOpen, ride) { RideCallbackAction(onOpen, ride, 0) }
                    val onRebookRide = captureTwo as (ride: com.seltetix.core.models.Ride) -> Unit
                    val onRebook = androidx.compose.runtime.remember(onRebookRide, ride) { RideCallbackAction(onRebookRide, ride, 1) }
                    val onFeedback = captureThree as (ride: com.seltetix.core.models.Ride) -> Unit
                    // The feedback callback is what RideHistoryItem receives in its fourth
                    // argument position, here held as onCancel.
                    val onCancel = androidx.compose.runtime.remember(onFeedback, ride) { RideCallbackAction(onFeedback, ride, 2) }
                    val onCardClick = captureFour as (trip: com.seltetix.core.models.Ride) -> Unit
                    val cardClick = androidx.compose.runtime.remember(onCardClick, ride) { RideCallbackAction(onCardClick, ride, 3) }
                    // Arguments are positional, so the four handlers must stay in the order
                    // RideHistoryItem declares its parameters.
                    HistoryScreens.RideHistoryItem(
                        ride,
                        openRide,
                        onRebook,
                        onCancel,
                        cardClick,
                    )
                }
            }
        }
    }
}

/*
 * Draws the order screen's top bar as one full-width row, with a close button at the left, a
 * confirm button at the right and a weighted middle slot between them. The middle slot shows one
 * of three things, picked in priority order: the Other/Taxi ride tabs, the Pickup/KIA tabs, or a
 * centred title. Which tab is highlighted is read from the two MutableState holders passed in.
 * Each tab's click handler is a PaymentActionLambda built around the same holder.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.toptaxi.passenger.R
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight

/** Верхняя панель заказа: кнопки по краям, между ними вкладки «Другое»/«Такси», вкладки «Подача»/«КИА» или заголовок. */
internal class RideTabsContent(
    private val onClose: () -> Unit,
    private val hasCustomTitle: Boolean,
    private val showTabs: Boolean,
    private val showPickupTabs: Boolean,
    private val customTitle: String,
    private val onConfirm: () -> Unit,
    private val rideTabState: MutableState<RideTab>,
    private val pickupTabState: MutableState<PickupKind>
) {
    @Composable
    fun Content() {
        // SpaceBetween pushes the two buttons to the edges, and the middle slot's weight(1f) lets
        // it take all the width left between them.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClose, content = RideComposables.rideLambda1 as @Composable () -> Unit)

            // Вкладки «Другое» - «Такси», вкладки «Подача» - «КИА» или заголовок.
            when {
                // The order of the cases matters. A custom title hides the ride tabs even when
                // showTabs is true. showPickupTabs is checked without looking at hasCustomTitle,
                // so hasCustomTitle=true with showPickupTabs=true still shows the Pickup/KIA tabs
                // instead of the title.
                !hasCustomTitle && showTabs -> {
                    Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top) {
                        // Both tabs carry weight(1f) inside the inner row, so they split the
                        // middle slot into equal halves.
                        Tab1(
                            text = stringResource(R.string.passenger_ride_tab_other),
                            selected = rideTabState.value == RideTab.Other,
                            onClick = remember(rideTabState) { PaymentActionLambda(9, rideTabState) as () -> Unit },
                            modifier = Modifier.weight(1f)
                        )
                        // Each handler is remembered per state holder, so recomposition reuses the
                        // same object until a different holder is passed in.
                        Tab1(
                            text = stringResource(R.string.passenger_ride_tab_taxi),
                            selected = rideTabState.value == RideTab.Taxi,
                            onClick = remember(rideTabState) { PaymentActionLambda(10, rideTabState) as () -> Unit },
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
                // This case is reached only when the ride tabs were not shown, and showPickupTabs
                // alone decides it.
                showPickupTabs -> {
                    Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top) {
                        Tab1(
                            text = stringResource(R.string.passenger_ride_tab_pickup),
                            selected = pickupTabState.value == PickupKind.Pickup,
                            onClick = remember(pickupTabState) { PaymentActionLambda(11, pickupTabState) as () -> Unit },
                            modifier = Modifier.weight(1f)
                        )
                        Tab1(
                            text = stringResource(R.string.passenger_ride_tab_kia),
                            selected = pickupTabState.value == PickupKind.Kia,
                            onClick = remember(pickupTabState) { PaymentActionLambda(12, pickupTabState) as () -> Unit },
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
                else -> {
                    // customTitle is ignored unless hasCustomTitle is set. With all three flags
                    // false, the Taxi tab label is shown as a plain heading.
                    val title = if (hasCustomTitle) {
                        customTitle
                    } else {
                        stringResource(R.string.passenger_ride_tab_taxi)
                    }
                    // The weight together with TextAlign.Center keeps the title centred between
                    // the two buttons, however wide it is.
                    Text(
                        title,
                        Modifier.weight(1f),
                        color = W.u0_2.a.current.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                }
            }

            IconButton(onClick = onConfirm, content = RideComposables.rideLambda2 as @Composable () -> Unit)
        }
    }
}

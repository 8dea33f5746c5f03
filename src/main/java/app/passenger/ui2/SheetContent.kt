/*
 * Lays out a top-up panel: a title, a row with minus and plus stepper buttons around the formatted
 * amount, and a full-width submit button. The steppers change amountState directly by 1000 per
 * press. The button's TopUpButtonClick receives that same state together with submitting, scope,
 * rideRepository, visibleState and the message and result states. Recomposition after a stepper
 * press redraws the label from the new value.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.StepperButton
import app.passenger.theme.PassengerPalette
import app.ride.RideRepository
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.SheetContent(
    title: String,
    titleColor: Color,
    visibleState: MutableState<Boolean>,
    submitting: AtomicBoolean,
    scope: CoroutineScope,
    rideRepository: RideRepository,
    current: PassengerPalette,
    amountState: MutableState<Double>,
    messageState: MutableState<String?>,
    resultState: MutableState<String?>,
    buttonLabel: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = titleColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag passed to the minus button is true only above 1000; one press from 1500
            // leaves 500, where the flag turns false.
            StepperButton(Icons.Filled.Remove, amountState.value > 1000.0) {
                amountState.value = amountState.value - 1000.0
            }
            // toInt truncates, so 2500.9 shows as 2500. A negative amount is labelled 0, while
            // amountState keeps the negative value.
            val intAmount = amountState.value.toInt()
            // Digits are grouped according to the default locale, e.g. 25000 becomes "25,000" in
            // an English locale, and a fixed currency suffix follows after a space.
            val amountLabel = NumberFormat.getIntegerInstance(Locale.getDefault())
                .format(if (intAmount < 0) 0 else intAmount) + " د.ع"
            Text(
                text = amountLabel,
                color = current.primary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            // Plus is always passed true, so no upper limit is set here.
            StepperButton(Icons.Filled.Add, true) {
                amountState.value = amountState.value + 1000.0
            }
        }
        // The handler gets amountState itself rather than its current number, so it can read the
        // value at click time. It is rebuilt on each recomposition.
        Button(
            onClick = TopUpButtonClick(
                submitting,
                scope,
                visibleState,
                rideRepository,
                amountState,
                messageState,
                resultState
            ),
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = current.primary,
                contentColor = Color.White
            )
        ) {
            Text(text = buttonLabel)
        }
    }
}

/*
 * Draws a balance row with a decrease step button, the formatted balance, and an increase step
 * button. When the balance is above the limit, the surplus is shown as a smaller green line under
 * the balance. Step handlers are held with remember so the same handler object is reused across
 * recompositions until its inputs change. The isAllowed flag feeds both step buttons' boolean
 * argument, so setting it makes both of those flags false.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import payment2.StepButton
import payment2.formatAmount
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.ui.text.font.FontWeight

/**
 * Implements a composable function type, so an instance can be passed wherever a no-argument
 * composable lambda is expected.
 */
class AmountSummary(
    val balance: Double,
    val limit: Double,
    val isAllowed: Boolean,
    val onClick: (Double) -> Unit,
    val textColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val decreaseIcon = Icons.Filled.Remove
            // The decrease flag needs both a positive surplus and isAllowed false: balance 12,
            // limit 10 gives true, while balance 10, limit 10 gives false.
            val canDecrease = balance > limit && !isAllowed
            // The handler is rebuilt only when onClick, balance or limit change; otherwise the
            // same instance from the last composition is returned.
            val onDecrease = remember(onClick, balance, limit) { DecreaseAmount(onClick, balance, limit) }
            StepButton(decreaseIcon, canDecrease, onDecrease)

            Column(
                verticalArrangement = Arrangement.spacedBy(3.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    formatAmount(balance),
                    color = textColor,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Example: balance 12.5 and limit 10 render "+" followed by formatAmount(2.5); at
                // or below the limit nothing extra is drawn.
                if (balance > limit) {
                    Text(
                        "+" + formatAmount(balance - limit),
                        color = Color(0xFF1FAE59),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }

            val increaseIcon = Icons.Filled.Add
            // Keyed only on onClick and balance, matching the two values handed to IncreaseAmount;
            // limit is not passed to it.
            val onIncrease = remember(onClick, balance) { IncreaseAmount(onClick, balance) }
            // Unlike the decrease button, this flag ignores the limit and depends on isAllowed
            // alone.
            StepButton(increaseIcon, !isAllowed, onIncrease)
        }
    }
}

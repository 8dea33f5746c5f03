package app.selection

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.passenger.components.paymentTypeLabel
import com.seltetix.core.models.PaymentType

/** One payment type of a ride's cash or wallet choice: a radio row with the type's name. */
@Composable
fun ToggleAction(type: PaymentType, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().selectable(selected, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected, onClick)
        Text(paymentTypeLabel(LocalContext.current, type))
    }
}

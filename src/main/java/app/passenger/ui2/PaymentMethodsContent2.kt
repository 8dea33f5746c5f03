/*
 * Renders the form for adding a payment method: a row of type chips, a name field, optional card
 * fields, a default toggle and an add button. Every input reads from and writes to a MutableState
 * supplied by the caller, so the caller owns the form data and it survives recomposition. The add
 * button does not build anything itself. It hands the same state holders, together with title,
 * onSave and the card flag, to PaymentMethodFactory, which serves as the click handler.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.FormTextField
import app.components.ButtonUi.PrimaryButton
import com.toptaxi.passenger.R
import com.seltetix.core.models.PaymentMethod
import com.seltetix.core.models.PaymentType

@Composable
internal fun PaymentMethodsContent2(
    title: String,
    showCardDetails: Boolean,
    onSave: (PaymentMethod) -> Unit,
    paymentMethodState: MutableState<PaymentType>,
    nameState: MutableState<String>,
    last4State: MutableState<String>,
    expiryState: MutableState<String>,
    defaultState: MutableState<Boolean>
) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A chip shows as selected when its option equals the current state. Tapping it replaces
        // the state, so only the matching option is highlighted.
        items(paymentMethodOptions) { option ->
            FilterChip(
                selected = paymentMethodState.value == option,
                onClick = { paymentMethodState.value = option },
                label = { Text(text = option) }
            )
        }
    }
    // The title doubles as the placeholder here and is also passed to PaymentMethodFactory.
    FormTextField(
        value = nameState.value,
        onValueChange = { nameState.value = it },
        label = stringResource(R.string.passenger_payment_methods_name),
        placeholder = title
    )
    // When the flag is false the card fields are simply not composed. Their states still exist and
    // keep any earlier text, and the flag itself is forwarded to the factory.
    if (showCardDetails) {
        FormTextField(
            value = last4State.value,
            onValueChange = { last4State.value = it },
            label = stringResource(R.string.passenger_payment_methods_last4)
        )
        FormTextField(
            value = expiryState.value,
            onValueChange = { expiryState.value = it },
            label = stringResource(R.string.passenger_payment_methods_expiry)
        )
    }
    // SpaceBetween pushes the label to the left edge and the switch to the right.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.passenger_payment_methods_set_default),
            style = MaterialTheme.typography.bodyMedium
        )
        Switch(
            checked = defaultState.value,
            onCheckedChange = { defaultState.value = it }
        )
    }
    // The factory receives the state holders rather than their values, so it can read what is
    // current at the moment of the tap.
    PrimaryButton(
        text = stringResource(R.string.common_add),
        onClick = PaymentMethodFactory(
            paymentMethodState,
            nameState,
            last4State,
            expiryState,
            defaultState,
            title,
            onSave,
            showCardDetails
        ),
        modifier = Modifier.fillMaxWidth()
    )
}

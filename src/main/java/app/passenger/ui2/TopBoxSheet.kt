/*
 * Renders an order detail form inside a parent column. It has a header with a cancel action, a
 * route and fare card, three text fields, payer and payment selectors, and a submit button. Every
 * editable value lives in caller-owned MutableState objects. The composable reads them and writes
 * new values back, and each write triggers recomposition so the UI follows. Payer and payment are
 * coupled: picking the recipient as payer forces the payment type to cash during composition.
 * Submit passes the current values to onSubmit, while cancel clears the fields first and then
 * calls onCancel.
 */
package app.passenger.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.PassengerPalette
import app.ride2.MessageDraft
import com.seltetix.core.models.PaymentType
import com.toptaxi.passenger.R
import components.OptionButton

/**
 * Detail sheet for an order, drawn inside a parent column. The caller owns all field state through
 * the MutableState<Any?> parameters, so edits here are visible to the caller, and the caller's resets
 * show up here. The payer role is kept as the plain strings "sender" and "recipient"; any other
 * value selects neither payer button.
 */
@Composable
fun ColumnScope.TopBoxSheet(
    colors: PassengerPalette,
    viewModel: MessageDraft,
    errorSuppressed: Boolean,
    fareValue: String,
    submitEnabled: Boolean,
    onSubmit: (String, String, String, String, PaymentType) -> Unit,
    orderRef: String,
    onCancel: () -> Unit,
    pickupState: MutableState<String>,
    dropoffState: MutableState<String>,
    noteState: MutableState<String>,
    payerRole: MutableState<String>,
    primaryDetail: String,
    secondaryDetail: String,
    paymentType: MutableState<PaymentType>
) {
    // The scroll lets the whole form stay reachable on short screens. navigationBarsPadding keeps
    // the submit button above the system navigation bar, and spacedBy(10.dp) puts even gaps
    // between every child.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(horizontal = 16.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The title takes weight 1f, so it absorbs all free width and pushes the cancel pill to
        // the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.passenger_topbox_details_title),
                modifier = Modifier.weight(1f),
                color = colors.primaryDeep,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            // Modifier order matters here: clip comes before background so the 10% primary tint
            // gets rounded corners. clickable comes before padding so the padded area of the pill
            // is tappable too.
            Text(
                text = stringResource(R.string.common_cancel),
                color = colors.primary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(colors.primary.toULong()).copy(alpha = 0.1f))
                    .clickable {
                        // Clears the three text fields and resets the payer to sender before
                        // onCancel runs, so the caller already sees the cleared state inside its
                        // callback. paymentType is not touched, so a previous cash or wallet
                        // choice survives a cancel.
                        pickupState.value = ""
                        dropoffState.value = ""
                        noteState.value = ""
                        payerRole.value = "sender"
                        onCancel()
                    }
                    .padding(horizontal = 14.dp, vertical = 6.dp),
            )
        }
        // Route and fare card. The left column holds the two detail lines, and the right column
        // shows the fare, separated by a fixed 44dp divider.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(colors.cardBackground)
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight 1f gives the route column whatever width the spacers, divider and fare column
            // leave. Long detail text is therefore cut to one line rather than squeezing the fare.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(7.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Green dot paired with primaryDetail. The red dot below pairs with
                    // secondaryDetail. maxLines = 1 truncates either line if it overflows.
                    Text("●", color = Color(0xFF22A85B), fontSize = 10.sp)
                    Spacer(modifier = Modifier.width(7.dp))
                    Text(primaryDetail, color = colors.primaryDeep, fontSize = 12.sp, maxLines = 1)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("●", color = Color(0xFFE24B4A), fontSize = 10.sp)
                    Spacer(modifier = Modifier.width(7.dp))
                    Text(secondaryDetail, color = colors.primaryDeep, fontSize = 12.sp, maxLines = 1)
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Vertical divider between the route and the fare
            Column(
                modifier = Modifier
                    .width(1.dp)
                    .height(44.dp)
                    .background(Color(colors.textSecondary.toULong()).copy(alpha = 0.25f)),
            ) {}
            Spacer(modifier = Modifier.width(12.dp))
            // Sized to its content and centred, so the fare text sets this column's width.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.passenger_topbox_fare_label),
                    color = colors.textSecondary,
                    fontSize = 11.sp,
                )
                Text(
                    text = fareValue,
                    color = Color(0xFF2ECC71),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
                Text(
                    text = stringResource(R.string.passenger_topbox_fare_fixed),
                    color = colors.textSecondary,
                    fontSize = 10.5.sp,
                )
            }
        }
        // Writes every keystroke straight into pickupState. The caller sees edits immediately and
        // does not need a separate save step.
        OutlinedTextField(
            value = pickupState.value,
            onValueChange = { pickupState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Name") },
            singleLine = true,
        )
        // isError is true only when the text is non-empty and errorSuppressed is false. For
        // example, "555" with errorSuppressed false shows the error style, while an empty field
        // never does. KeyboardType.Phone opens a numeric phone keypad.
        OutlinedTextField(
            value = dropoffState.value,
            onValueChange = { dropoffState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Phone") },
            supportingText = { Text("Phone number") },
            isError = dropoffState.value.isNotEmpty() && !errorSuppressed,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )
        // singleLine is not set, so the note can wrap over several lines, unlike the two fields
        // above.
        OutlinedTextField(
            value = noteState.value,
            onValueChange = { noteState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Note") },
        )
        Text(
            text = stringResource(R.string.passenger_topbox_fare_payer),
            color = colors.primaryDeep,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each button is selected by exact string comparison with payerRole. Tapping one
            // writes its own string, so the two stay mutually exclusive.
            OptionButton(
                stringResource(R.string.passenger_topbox_payer_recipient),
                payerRole.value == "recipient",
                Modifier.weight(1f),
            ) { payerRole.value = "recipient" }
            OptionButton(
                stringResource(R.string.passenger_topbox_payer_sender),
                payerRole.value == "sender",
                Modifier.weight(1f),
            ) { payerRole.value = "sender" }
        }
        Text(
            text = stringResource(R.string.passenger_topbox_payment_method),
            color = colors.primaryDeep,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Selection mirrors paymentType. Both buttons share the row equally through weight 1f.
            OptionButton(
                stringResource(R.string.passenger_topbox_pay_cash),
                paymentType.value == PaymentType.cash,
                Modifier.weight(1f),
            ) { paymentType.value = PaymentType.cash }
            // The fifth argument is true only when the payer is sender. It is the only place where
            // the wallet button depends on the payer choice.
            OptionButton(
                stringResource(R.string.passenger_topbox_pay_wallet),
                paymentType.value == PaymentType.wallet,
                Modifier.weight(1f),
                payerRole.value == "sender",
            ) { paymentType.value = PaymentType.wallet }
        }
        // The recipient can only pay in cash
        if (payerRole.value == "recipient" && paymentType.value == PaymentType.wallet) {
            // This write happens during composition. For example, with the payer as sender and
            // wallet chosen, tapping recipient triggers a recomposition that sees recipient plus
            // wallet and writes cash. That write schedules one more pass, where the condition is
            // false, so the state settles there.
            paymentType.value = PaymentType.cash
        }
        // The hint appears whenever the recipient is the payer, whatever payment type was selected
        // before.
        if (payerRole.value == "recipient") {
            Text(
                text = stringResource(R.string.passenger_topbox_recipient_cash_only),
                color = colors.textSecondary,
                fontSize = 11.sp,
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        // The fare string is formatted into the label. When submitEnabled is false, the background
        // switches to a 35% grey tint and clickable ignores taps.
        Text(
            text = stringResource(R.string.passenger_topbox_submit, fareValue),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(
                    if (submitEnabled) Color(0xFF22A85B) else Color(colors.textSecondary.toULong()).copy(alpha = 0.35f)
                )
                .clickable(enabled = submitEnabled) {
                    // The arguments follow the callback's order: orderRef, the Name field text,
                    // the Note field text, the payer string, and the payment type. The values are
                    // read at tap time, so the latest edits are sent.
                    onSubmit(
                        orderRef,
                        pickupState.value,
                        noteState.value,
                        payerRole.value,
                        paymentType.value
                    )
                }
                .padding(vertical = 13.dp),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}

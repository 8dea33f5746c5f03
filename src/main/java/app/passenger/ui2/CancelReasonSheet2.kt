/*
 * Draws the ride-cancel sheet inside the caller's column: a title, a subtitle, a card of reason
 * options, an optional free-text field and a confirm button. The caller owns all three
 * MutableState holders. The sheet writes typed text into otherReasonState, and CancelReasonOptions
 * receives selectedReasonState. On confirm it hides itself through visibilityState, reports one
 * reason string and then calls onConfirm, in that order.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.ButtonUi.PrimaryButton as AppButton
import app.components.ButtonUi.AppCard
import app.components.CancelReasonField
import app.passenger.profile.CardVariant
import com.toptaxi.passenger.R

/**
 * Whether confirming is allowed comes only from confirmEnabled, so this function does not check
 * that a reason was chosen or typed.
 */
@Composable
fun ColumnScope.CancelReasonSheet2(
    pickupTextColor: Color,
    subtitleTextColor: Color,
    isDarkTheme: Boolean,
    showOtherReasonField: Boolean,
    onReasonChanged: (String) -> Unit,
    onConfirm: () -> Unit,
    confirmEnabled: Boolean,
    reasons: List<String>,
    selectedReasonState: MutableState<String?>,
    otherReasonState: MutableState<String>,
    visibilityState: MutableState<Boolean>,
) {
    // The delegated value is read only inside the other-reason branch, so while that field is
    // hidden this composable does not read the typed text.
    val otherReason by otherReasonState
    // The vertical scroll keeps a long reason list reachable. The navigation-bar insets are
    // applied after the fixed padding, which keeps the button clear of the system bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .padding(WindowInsets.navigationBars.asPaddingValues()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.passenger_cancel_why_title),
            color = pickupTextColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(R.string.passenger_cancel_why_subtitle),
            color = subtitleTextColor,
            fontSize = 14.sp,
        )
        // The card colours follow isDarkTheme rather than MaterialTheme, so the caller must pass a
        // flag that matches the theme in use.
        AppCard(
            variant = CardVariant.Standard,
            containerColor = Color(if (isDarkTheme) 0xFF232834 else 0xFFF8FAFC),
            borderColor = Color(if (isDarkTheme) 0xFF3A3A3C else 0xFFD0D5DD),
        ) {
            CancelReasonOptions(
                reasons = reasons,
                selectedReasonState = selectedReasonState,
                textColor = pickupTextColor,
            )
        }
        // Each edit is stored straight into otherReasonState. The confirm handler reads that state
        // directly, whether or not the field is shown.
        if (showOtherReasonField) {
            val value = otherReason
            CancelReasonField(
                value = value,
                onValueChange = { otherReasonState.value = it },
                hint = stringResource(R.string.passenger_cancel_reason_other_hint),
                singleLine = false,
            )
        }
        // On click the sheet hides first, then reports typed text if it is not blank, otherwise
        // the selected reason, otherwise "". For example, text "  " with "Driver late" selected
        // reports "Driver late". onConfirm runs last, after the caller has the reason.
        AppButton(
            text = stringResource(R.string.passenger_cancel_yes),
            onClick = {
                visibilityState.value = false
                onReasonChanged(otherReasonState.value.ifBlank { selectedReasonState.value.orEmpty() })
                onConfirm()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            enabled = confirmEnabled,
            height = 52.dp,
            shape = RoundedCornerShape(14.dp),
            containerColor = Color(0xFFFF3B30),
            contentColor = Color.White,
            disabledContainerColor = Color.Gray,
            textStyle = MaterialTheme.typography.titleMedium,
        )
    }
}

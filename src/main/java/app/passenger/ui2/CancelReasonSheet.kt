/*
 * Draws the body of a ride-cancellation sheet inside a ColumnScope: a bold title, a subtitle, a
 * card listing the reason options, an optional free-text field and a full-width confirm button,
 * all in one vertically scrolling column. Every value arrives through immutable constructor
 * fields, so a changed selection, typed text or enabled flag only shows once a new instance is
 * built with the new values. Taps on a reason go to onReasonTap through CancelReasonOptions, while
 * the confirm button hands sheetState, reasonId, otherReason and onReasonSelected to
 * CancelConfirmCallback.
 */
package app.passenger.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toptaxi.passenger.R
import app.components.ButtonUi.AppTextField
import app.components.ButtonUi.PrimaryButton
import app.passenger.components.StyledCard
import extensions.sheetContentPadding
import app.components.CardStyle

class CancelReasonSheet(
    private val titleColor: Color,
    private val subtitleColor: Color,
    private val isDark: Boolean,
    private val showOtherField: Boolean,
    private val otherReason: String,
    private val onOtherReasonChange: Function1<String, Unit>,
    private val sheetState: ActiveRideCancelReasonOption,
    private val reasonId: String,
    private val onReasonSelected: Function1<String, Unit>,
    private val isEnabled: Boolean,
    private val reasonOptions: List<*>,
    private val onReasonTap: Function1<*, *>
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        val sheetScope = receiver as ColumnScope
        val composer = composerArg as Composer
        val flags = (changedArg as Number).toInt()
        // The group is skipped only when the changed flags have the 0x10 bit set, the 0x01 bit
        // clear and the composer reports skipping: flags 16 gives 16 and may skip, while flags 17
        // gives 17 and always composes.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The body runs as a composable called with this composer and flags.
            composeHandOn(composer, flags) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .sheetContentPadding(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(
                    text = stringResource(R.string.passenger_cancel_why_title),
                    color = titleColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = stringResource(R.string.passenger_cancel_why_subtitle),
                    color = subtitleColor,
                    fontSize = 14.sp
                )
                // Both card colors are picked from isDark, so the card follows the dark or light
                // palette without reading the theme itself.
                StyledCard(
                    style = CardStyle.Standard,
                    containerColor = Color(if (isDark) 0xFF232834 else 0xFFF8FAFC),
                    borderColor = Color(if (isDark) 0xFF3A3A3C else 0xFFD0D5DD),
                    content = rememberComposableLambda(
                        1876666225,
                        true,
                        CancelReasonOptions(reasonOptions, sheetState, onReasonTap, titleColor, 3)
                    )
                )
                // The field keeps no text of its own: it shows otherReason and reports each edit
                // to onOtherReasonChange, so the caller must hold the text and rebuild the sheet
                // for the edit to appear.
                if (showOtherField) {
                    AppTextField(
                        otherReason,
                        onOtherReasonChange,
                        placeholder = stringResource(R.string.passenger_cancel_reason_other_hint),
                        singleLine = false
                    )
                }
                // The button is disabled when isEnabled is false and then uses Color.DarkGray as
                // its container; the same otherReason shown in the text field goes to the confirm
                // callback.
                PrimaryButton(
                    stringResource(R.string.passenger_cancel_yes),
                    CancelConfirmCallback(sheetState, reasonId, onReasonSelected, otherReason, 3),
                    Modifier.fillMaxWidth(),
                    isEnabled,
                    height = 52.dp,
                    shape = RoundedCornerShape(14.dp),
                    containerColor = Color(0xFFFF3B30),
                    disabledContainerColor = Color.DarkGray,
                    contentColor = Color.White,
                    textStyle = MaterialTheme.typography.titleMedium
                )
            }
            }
        }
    }
}

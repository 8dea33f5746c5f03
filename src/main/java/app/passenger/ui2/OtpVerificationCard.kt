/*
 * Renders a one-time-code entry card as a callable class: a digit input row, a resend row,
 * optional error text and a verify button. Collaborators and shared Compose states arrive through
 * the constructor. invoke reads them on each recomposition and passes the same states to
 * handleResendCode and submitOtpCode, so those calls can change what the card shows. Once every
 * digit holds text, the card scrolls the verify button into view through the
 * BringIntoViewRequester that the button registers.
 */
package app.passenger.ui2

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.passenger.theme.DisplayState
import app.payment.OtpInputRow
import app.payment.ResendCodeRow
import app.ride.AuthRepository
import com.toptaxi.passenger.R
import kotlinx.coroutines.CoroutineScope

/**
 * Nothing is computed at construction. The card tracks changes only through the MutableState and
 * SnapshotStateList values it reads inside invoke, so the caller must keep those same instances
 * alive across recompositions.
 */
@OptIn(ExperimentalFoundationApi::class)
class OtpVerificationCard(
    private val otpDigits: SnapshotStateList<String>,
    private val digitSlots: List<*>,
    private val colors: DisplayState,
    private val textStyle: ColorScheme,
    private val phoneNumber: String?,
    private val activity: Activity,
    private val requestId: String,
    private val authService: AuthRepository,
    private val verificationId: String,
    private val scope: CoroutineScope,
    private val onRetry: () -> Unit,
    private val context: Context,
    private val bringIntoView: BringIntoViewRequester,
    private val hintText: String,
    private val helpText: String,
    private val resendCountdown: MutableState<Int>,
    private val errorMessage: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // digitSlots is an untyped list handed straight to OtpInputRow as its focus
            // requesters, and its size is not checked against otpDigits.
            OtpInputRow(
                digits = otpDigits,
                focusRequesters = digitSlots,
                borderDefaultColor = colors.inputBorder,
                backgroundColor = colors.inputBackground,
                primaryColor = textStyle.primary,
                textColor = colors.inputText
            )

            ResendCodeRow(
                sentToText = stringResource(R.string.passenger_otp_didnt_receive),
                phoneNumber = phoneNumber!!,
                resendLabel = stringResource(R.string.passenger_otp_resend),
                isResendEnabled = resendCountdown.value > 0,
                onResendClick = {
                    handleResendCode(
                        activity = activity,
                        requestId = requestId,
                        authService = authService,
                        verificationId = verificationId,
                        errorMessage = errorMessage,
                        resendCountdown = resendCountdown,
                        isLoading = loadingState,
                        isPending = pendingState,
                        scope = scope,
                        onRetry = onRetry,
                        context = context
                    )
                },
                textColor = colors.secondaryText,
                statusDotColor = textStyle.primary
            )

            // The text appears only for a non-null message; an empty string still takes up a row.
            if (errorMessage.value != null) {
                Text(
                    text = errorMessage.value ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = textStyle.error,
                    textAlign = TextAlign.Center
                )
            }

            // Reading the snapshot list here makes the card recompose on every digit change.
            // isValid is false while any entry is empty.
            val isValid = otpDigits.all { it.isNotEmpty() }
            // Keyed on isValid, the effect restarts only when the value flips, so the scroll runs
            // once each time the code becomes complete.
            LaunchedEffect(isValid) {
                // Keep the submit button visible once every digit is filled in
                if (isValid) {
                    bringIntoView.bringIntoView()
                }
            }

            Button(
                onClick = {
                    submitOtpCode(
                        otpDigits,
                        hintText,
                        helpText,
                        scope,
                        errorMessage,
                        pendingState,
                        loadingState,
                        authService,
                        onRetry,
                        context
                    )
                },
                enabled = !loadingState.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .bringIntoViewRequester(bringIntoView),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    textStyle.primary,
                    textStyle.onPrimary,
                    colors.disabledButton,
                    colors.secondaryText
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                OtpVerifyButtonContent(loadingState)
            }
        }
    }
}

package app.screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.passenger.theme.DisplayState
import app.passenger.theme.PaletteColors
import app.passenger.ui2.DigitFieldTapHandler
import app.passenger.ui2.DigitFieldUpdater
import app.passenger.ui2.OtpScreenContent
import app.passenger.ui2.SafeActionRunner
import app.ride.AuthRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The OTP screen's body as the screen passes it: OtpScreenContent on the scaffold's padding. The
 * interaction source is not among its pieces; the card keeps its verify button in view through its
 * own bring-into-view requester.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OtpVerificationContent(
    padding: PaddingValues,
    colorScheme: ColorScheme,
    appColors: PaletteColors,
    displayPhone: String,
    onBack: () -> Unit,
    otpDigits: SnapshotStateList<String>,
    focusRequesters: List<FocusRequester>,
    resendCountdownLabel: String,
    activity: Activity?,
    startError: String,
    authManager: AuthRepository,
    phoneNumber: String,
    scope: CoroutineScope,
    onVerified: () -> Unit,
    context: Context,
    interactionSource: MutableInteractionSource,
    incompleteMessage: String,
    missingMessage: String,
    countdown: MutableState<Int>,
    errorMessage: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    verificationId: MutableState<String?>,
) {
    val requester = remember { BringIntoViewRequester() }
    OtpScreenContent(
        colorScheme, DisplayState(appColors.palette), displayPhone, onBack, otpDigits as SnapshotStateList<Any?>, focusRequesters, resendCountdownLabel,
        activity ?: (context as Activity), startError, authManager, phoneNumber, scope, onVerified, context, requester,
        incompleteMessage, missingMessage, countdown as MutableState<Any>, errorMessage as MutableState<Any>,
        isLoading as MutableState<Any>, verificationId as MutableState<Any>,
    )(padding)
}

/** One box a digit, left to right; typing moves to the next box and clearing an empty box steps back. */
@Composable
fun OtpDigitFields(
    otpDigits: List<String>,
    textColor: Color,
    focusedBorderColor: Color,
    focusRequesters: List<FocusRequester>,
    keyboardController: SoftwareKeyboardController?,
    containerColor: Color,
    borderColor: Color,
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.CenterHorizontally)) {
        otpDigits.forEachIndexed { index, digit ->
            OutlinedTextField(
                value = digit,
                onValueChange = DigitFieldUpdater(otpDigits as MutableList<String>, index, focusRequesters),
                modifier = Modifier.size(48.dp, 56.dp).focusRequester(focusRequesters[index])
                    .pointerInput(index) { detectTapGestures(onTap = DigitFieldTapHandler(focusRequesters, index, keyboardController)) },
                textStyle = TextStyle(color = textColor, fontSize = 20.sp, textAlign = TextAlign.Center),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = focusedBorderColor,
                    unfocusedBorderColor = borderColor,
                    focusedContainerColor = containerColor,
                    unfocusedContainerColor = containerColor,
                ),
            )
        }
    }
}

/**
 * Verifies a code that is complete when a verification id arrives (a code typed before the id
 * came, or filled in again after a resend); an incomplete code waits for the verify button.
 */
suspend fun verifyEnteredOtp(
    authManager: AuthRepository,
    phoneNumber: String,
    otpDigits: List<String>,
    verificationId: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    onVerified: () -> Unit,
    context: Context,
) {
    val code = otpDigits.joinToString("")
    if (verificationId.value.isNullOrBlank() || code.length < otpDigits.size || isLoading.value) return
    isLoading.value = true
    errorMessage.value = null
    SafeActionRunner(authManager, code, onVerified, context, verificationId as MutableState<String>, errorMessage, isLoading).run()
}
